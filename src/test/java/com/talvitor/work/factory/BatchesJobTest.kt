package com.talvitor.work.factory

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.talvitor.work.MainActivity
import com.talvitor.work.StubServerRule
import com.talvitor.work.openRoute
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.BatchData

/** J37: from the production chief's home the chief opens the batches tab, creates one, opens it and moves it on; the history shows the move. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class BatchesJobTest {
    @get:Rule(order = 0) val session = StubServerRule(signedInAs = "+79000000017") // production_chief1
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun type(label: String, value: String) =
        compose.onNode(hasSetTextAction() and hasText(label, substring = true)).performTextReplacement(value)

    @Test
    fun createOpenAndMoveBatch() {
        run {
            // The chief's home opens on the facility tab; the batches are a tab of every factory home.
            waitFor("Партии")
            compose.onAllNodesWithText("Партии").onLast().performClick()   // the tab (the dashboard counts batches too)
            waitFor("Партий нет")
            compose.onNodeWithContentDescription("Новая партия").performClick()
            waitFor("Цех №1")
            compose.onNodeWithText("Цех №1").performClick()
            type("Название", "Фасады корпус 2")
            type("Телефон", "+79000000017")
            type("Количество", "12")
            type("Описание", "Фасады с откосами")
            compose.onNodeWithText("Цех №1").assertIsSelected()
            compose.onNodeWithText("Создать").performScrollTo().performClick()

            // Back on the home, still on its batches tab.
            waitFor("12 шт")   // the list's row (the form's field holds the title too until it closes)
            compose.onNodeWithText("Фасады корпус 2").performClick()
            waitFor("Запустить в производство")
            compose.onNodeWithText("📞 +79000000017").assertExists()
            compose.onNodeWithText("Фасады с откосами").assertExists()
            compose.onNodeWithText("Запустить в производство").performScrollTo().performClick()
            waitFor("draft → in_production")
            compose.onNodeWithText("Готова к отгрузке").assertExists()

            val batch = session.server.core.read { dataOf<BatchData>()!!.batches.values.single() }
            assertEquals("in_production", batch["status"]!!.jsonPrimitive.content)
            assertEquals("12", batch["quantity"]!!.jsonPrimitive.content)

            // A cancelled batch opens with its status and no next step.
            val id = batch["id"]!!.jsonPrimitive.content
            session.server.core.read { dataOf<BatchData>()!!.batches[id] = JsonObject(batch + ("status" to JsonPrimitive("cancelled"))) }
            compose.openRoute("batches/$id")
            waitFor("Отменена")
        }
    }
}
