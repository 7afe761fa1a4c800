package com.talvitor.work.support

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubs.server.int
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.talvitor.work.StubServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ChatData
import stubs.server.obj
import stubs.server.str

/** J15 chat: an installer writes to support in the chat (text and a voice note) and reads the curator's answer. */
@RunWith(RobolectricTestRunner::class)
class InstallerChatTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Test
    fun installerChatsWithCurator() {
        server.signIn("+79000000001")
        openRoute("chat").use {
            compose.waitForText("Начните диалог с поддержкой")
            compose.onNode(hasSetTextAction()).performTextInput("Где взять новый инструмент?")
            compose.onNodeWithContentDescription("Отправить").performClick()
            compose.waitForText("Где взять новый инструмент?")

            // A voice note: record about two seconds, stop, and it is sent.
            shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
            compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Записать голосовое").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("Записать голосовое").performClick()
            compose.waitForText("0:00")
            Thread.sleep(2100) // the recorder measures wall-clock time
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            compose.waitForText("0:02")
            compose.onNodeWithContentDescription("Отправить голосовое").performClick()
            compose.waitForText("Голосовое сообщение")
        }
        val voice = server.server.core.read { dataOf<ChatData>()!!.messages.values.single().last() }
        assertEquals("voice", voice.str("message_type"))
        assertEquals(2, voice.int("voice_duration"))
        // A curator answers in that chat.
        server.server.core.read {
            val data = dataOf<ChatData>()!!
            data.add(data.chats.all.single().str("id")!!, accounts.byPhone("+79000000007")!!, obj("text" to "Заберите на складе завтра"), true)
        }
        openRoute("chat").use {
            compose.waitForText("Заберите на складе завтра")
            compose.waitForText("Где взять новый инструмент?")
        }
    }
}
