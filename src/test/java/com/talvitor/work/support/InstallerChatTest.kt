package com.talvitor.work.support

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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

/** J15 chat: an installer writes to support in the chat and reads the curator's answer. */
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
        }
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
