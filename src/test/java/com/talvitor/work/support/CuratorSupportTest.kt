package com.talvitor.work.support

import android.content.Context
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.session.PreferencesStore
import com.talvitor.work.StubServerRule
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ChatData
import stubs.server.SupportData
import stubs.server.obj

/** J23: a curator sees an installer's ticket, answers and closes it; the installer sees the answer. */
@RunWith(RobolectricTestRunner::class)
class CuratorSupportTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Test
    fun curatorAnswersAndClosesTicket() {
        server.signIn("+79000000001")
        val installerToken = PreferencesStore(ApplicationProvider.getApplicationContext<Context>()).getToken()!!
        val body = """{"title":"Не пришла оплата","text":"Смена за вторник не оплачена"}""".toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url(server.server.baseUrl + "support/tickets")
            .header("Authorization", "Bearer $installerToken").post(body).build()).execute().close()

        server.signIn("+79000000007")
        openRoute("curator/support").use {
            compose.waitForText("Тикеты поддержки")
            compose.waitForText("Не пришла оплата")
            compose.onNodeWithText("Не пришла оплата").performClick()
            compose.waitForText("Смена за вторник не оплачена")
            compose.onNode(hasSetTextAction()).performTextInput("Проверим и доплатим сегодня")
            compose.onNode(hasClickAction() and hasAnySibling(hasSetTextAction())).performClick()
            compose.waitForText("Проверим и доплатим сегодня")
            compose.onNodeWithContentDescription("Закрыть тикет").performClick()
            compose.waitForText("Тикет закрыт")
        }
        val answer = server.server.core.read { dataOf<SupportData>()!!.messages.values.single().last() }
        assertEquals("true", answer.getValue("is_from_support").jsonPrimitive.content)

        server.signIn("+79000000001")
        openRoute("ticket_detail/ticket-1").use {
            compose.waitForText("Проверим и доплатим сегодня")
            compose.waitForText("Тикет закрыт")
        }
    }

    @Test
    fun curatorAnswersChat() {
        server.server.core.read {
            val data = dataOf<ChatData>()!!
            val installer = accounts.byPhone("+79000000001")!!
            data.add(data.chatOf(installer).getValue("id").jsonPrimitive.content, installer, obj("text" to "Не вижу смену в приложении"), false)
        }
        server.signIn("+79000000007")
        openRoute("curator/chats").use {
            compose.waitForText("Не вижу смену в приложении")
            compose.onNodeWithText("Не вижу смену в приложении").performClick()
            compose.waitForText("+79000000001")
            compose.onNode(hasSetTextAction()).performTextInput("Обновите приложение")
            compose.onNodeWithContentDescription("Отправить").performClick()
            compose.waitForText("Обновите приложение")
        }
        server.signIn("+79000000001")
        openRoute("chat").use { compose.waitForText("Обновите приложение") }
    }
}
