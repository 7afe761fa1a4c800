package com.talvitor.work.messenger

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import com.talvitor.work.StubServerRule
import com.talvitor.work.support.openRoute
import com.talvitor.work.support.waitForText
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.MessengerData

/** J16: the installer opens the messenger, opens the chat with the foreman, sends a message; the foreman's answer arrives live. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class MessengerJobTest {
    @get:Rule(order = 0) val server = StubServerRule(signedInAs = "+79000000001")
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    private fun messagesOfDirectChat() = server.server.core.read { dataOf<MessengerData>()!!.messages.getValue("thread-1").map { it.text } }

    /** The foreman writes in the chat through the server, as his own app would. */
    private fun foremanWrites(text: String) {
        val login = """{"login":"+79000000003","password":"test1234"}""".toRequestBody("application/json".toMediaType())
        val client = OkHttpClient()
        val reply = client.newCall(Request.Builder().url(server.server.baseUrl + "auth/login").post(login).build()).execute().use { it.body!!.string() }
        val token = Regex("\"token\":\"([^\"]+)\"").find(reply)!!.groupValues[1]
        client.newCall(Request.Builder().url(server.server.baseUrl + "messenger/threads/thread-1/messages")
            .header("Authorization", "Bearer $token")
            .post("""{"text":"$text"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    @Test
    fun installerChatsWithForeman() {
        openRoute("messenger/hub").use {
            // The hub: the chat with the foreman and the team group, one unread message.
            compose.waitForText("Мессенджер")
            compose.waitForText("Тестовый Бригадир 1")
            compose.waitForText("Бригада Тестовый Бригадир 1")
            // Long-press the team group and pin it (for this user only).
            compose.onNodeWithText("Бригада Тестовый Бригадир 1").performTouchInput { longClick() }
            compose.waitForText("Закрепить")
            compose.onNodeWithText("Закрепить").performClick()
            compose.waitUntil(10_000) { server.server.core.read { dataOf<MessengerData>()!!.threads.getValue("thread-2").pinnedBy.isNotEmpty() } }

            compose.onNodeWithText("Тестовый Бригадир 1").performClick()

            compose.waitForText("Завтра начинаем в 8:00")
            // The field takes text once the thread itself has loaded too (canSend).
            compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("Выехал на объект")
            compose.onAllNodes(hasClickAction() and hasAnySibling(hasSetTextAction())).onLast().performClick()
            compose.waitUntil(10_000) { "Выехал на объект" in messagesOfDirectChat() }
            compose.waitForText("Выехал на объект")

            // The foreman answers: the message arrives on the open conversation through the socket.
            foremanWrites("Жду на месте")
            compose.waitForText("Жду на месте")
        }
        assertEquals(listOf("Добрый день, я на месте", "Завтра начинаем в 8:00", "Выехал на объект", "Жду на месте"), messagesOfDirectChat())
    }

    /** The group's title in its conversation opens the group's info, where a contact is added to it. */
    @Test
    fun groupTitleOpensGroupInfo() {
        openRoute("messenger/hub").use {
            compose.waitForText("Бригада Тестовый Бригадир 1")
            compose.onNodeWithText("Бригада Тестовый Бригадир 1").performClick()
            compose.waitForText("Сегодня")
            compose.waitForText("Бригада Тестовый Бригадир 1")
            compose.onNodeWithText("Бригада Тестовый Бригадир 1").performClick()
            compose.waitForText("Инфо о группе")
            compose.onNodeWithText("Добавить участника").performClick()
            compose.waitForText("Тестовый Бригадир 2")
            compose.onNodeWithText("Тестовый Бригадир 2").performClick()
            compose.waitUntil(10_000) { server.server.core.read { "00000000-0000-0000-0000-000000000004" in dataOf<MessengerData>()!!.threads.getValue("thread-2").members } }
        }
    }
}
