package com.talvitor.work.factory

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.talvitor.work.MainActivity
import com.talvitor.work.StubServerRule
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ProductionData

/** J36: the engineer's home lists the facility's open maintenance tasks; the engineer takes one and completes it. */
@RunWith(RobolectricTestRunner::class)
class EngineerJobTest {
    @get:Rule(order = 0) val session = StubServerRule(signedInAs = "+79000000021") // engineer1
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun takeAndCompleteTask() {
        waitFor("Замена ремня конвейера")
        compose.onNodeWithText("Нет задач").assertExists()
        compose.onAllNodesWithText("Взять").onFirst().performScrollTo().performClick()
        waitFor("Завершить")
        compose.onNodeWithText("Завершить").performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Завершить").fetchSemanticsNodes().isEmpty() }

        val me = session.server.core.read { accounts.find("engineer1")!!.id }
        val task = session.server.core.read { dataOf<ProductionData>()!!.tasks.getValue("task-1") }
        assertEquals("done", task["status"]!!.jsonPrimitive.content)
        assertEquals(me, task["assigned_to"]!!.jsonPrimitive.content)
    }
}
