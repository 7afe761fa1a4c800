package com.talvitor.work.support

import android.content.Intent
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.talvitor.work.MainActivity
import com.talvitor.work.StubServerRule
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SupportData

/** J15: an installer creates a support ticket, sees it, opens it and writes in it. */
@RunWith(RobolectricTestRunner::class)
class SupportTicketsTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Test
    fun userCreatesTicketAndWritesInIt() {
        server.signIn("+79000000001")
        openRoute("support")

        compose.onNodeWithText("Поддержка").assertExists()
        compose.onNode(hasText("Создать тикет") and hasClickAction()).performClick()
        compose.onNode(hasSetTextAction() and hasText("Тема обращения")).performTextInput("Не работает камера")
        compose.onNode(hasSetTextAction() and hasText("Описание проблемы")).performTextInput("Камера не открывается")
        compose.onNode(hasText("Создать тикет") and hasClickAction()).performClick()

        // The new ticket opens with its first message.
        compose.waitForText("Открыт")
        compose.waitForText("Камера не открывается")

        compose.onNode(hasSetTextAction()).performTextInput("Телефон Pixel 7")
        compose.onNode(hasClickAction() and hasAnySibling(hasSetTextAction())).performClick()
        compose.waitForText("Телефон Pixel 7")
        val texts = server.server.core.read { dataOf<SupportData>()!!.messages.values.single().map { it.getValue("message").jsonPrimitive.content } }
        assertEquals(listOf("Камера не открывается", "Телефон Pixel 7"), texts)

        // Back on the list, the ticket is there.
        compose.onNodeWithContentDescription("Назад").performClick()
        compose.waitForText("Не работает камера")
        compose.onNodeWithText("Открыт · Средний").assertExists()
    }
}

internal fun ComposeTestRule.waitForText(text: String) =
    waitUntil(10_000) { onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

/** Opens MainActivity on [route], as a tapped notification carrying the route does. */
internal fun openRoute(route: String): ActivityScenario<MainActivity> =
    ActivityScenario.launch(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("route", route))
