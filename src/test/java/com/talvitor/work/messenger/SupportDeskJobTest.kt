package com.talvitor.work.messenger

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.talvitor.work.StubServerRule
import com.talvitor.work.support.openRoute
import com.talvitor.work.support.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.MessengerData
import stubs.server.str

/** J17: an installer asks support; a curator takes the request, answers and solves it; the installer confirms. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class SupportDeskJobTest {
    @get:Rule(order = 0) val server = StubServerRule(signedInAs = "+79000000001")
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    private fun request() = server.server.core.read { dataOf<MessengerData>()!!.supportRequests.all.singleOrNull() }

    private fun send(text: String) {
        compose.onNode(hasSetTextAction()).performTextInput(text)
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasSetTextAction())).onLast().performClick()
        // Sent: the text shows as a message, and the field is empty and takes text again (it is disabled while sending).
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text) and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() &&
            compose.onAllNodes(hasSetTextAction() and isEnabled() and !hasText(text)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun curatorSolvesInstallersRequest() {
        // The installer opens support and writes: the server opens a request.
        openRoute("messenger/support").use {
            compose.waitForText("Поддержка")
            compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            send("Не могу начать смену")
            compose.waitUntil(10_000) { request() != null }
        }
        assertEquals("open", request()!!.str("status"))

        // The curator sees it waiting, takes it, answers and marks it solved.
        server.signIn("+79000000007")
        openRoute("messenger/support/inbox").use {
            compose.waitForText("1 ждут ответа")
            compose.waitForText("Не могу начать смену")
            compose.onNodeWithText("Не могу начать смену").performClick()
            compose.waitForText("Взять в работу")
            compose.onNodeWithText("Взять в работу").performClick()
            compose.waitForText("Ведёт Тестовый Куратор 1")
            send("Перезапустите приложение")
            // The claim's own line in the thread reloads the request, so «Ведёт …» can show before the
            // claim's reply clears the card's busy flag; «Закрыть» takes taps only after that.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Закрыть") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Закрыть").performClick()
            compose.waitForText("Ждём подтверждения заявителя")
        }
        assertEquals("solved", request()!!.str("status"))

        // The installer confirms the answer helped.
        server.signIn("+79000000001")
        openRoute("messenger/support").use {
            compose.waitForText("Перезапустите приложение")
            compose.waitForText("Ваш вопрос решён?")
            compose.onNodeWithText("Да, спасибо").performClick()
            compose.waitForText("Обращение закрыто")
        }
        assertEquals("closed", request()!!.str("status"))

        // Asked again, the installer withdraws the new request with the card's Отменить.
        openRoute("messenger/support").use {
            compose.waitForText("Обращение закрыто")
            send("Уже разобрался")
            compose.waitForText("Отменить")
            compose.onNodeWithText("Отменить").performClick()
            compose.waitForText("Пользователь отменил обращение")
        }
        assertEquals("closed", server.server.core.read { dataOf<MessengerData>()!!.supportRequests.all.last().str("status") })
    }
}
