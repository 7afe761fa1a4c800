package com.talvitor.work.tools

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import com.talvitor.work.MainActivity
import com.talvitor.work.StubServerRule
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ToolsData

/** J24: the foreman issues a tool to an installer and takes it back; the tool's history shows both. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ToolIssueJobTest {
    private val session = StubServerRule(signedInAs = "+79000000003")
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(session).around(compose)

    private fun waitFor(text: String, substring: Boolean = false) = try {
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) { println(compose.onRoot(useUnmergedTree = true).printToString()); throw e }

    private fun transactions() = session.server.core.read { dataOf<ToolsData>()!!.transactions.all }

    @Test
    fun foremanIssuesToolAndTakesItBack() {
        waitFor("всего")
        compose.onNodeWithText("Инструмент").performClick()
        waitFor("Нет выданных инструментов")

        compose.onNodeWithText("Выдать").performClick()
        waitFor("Перфоратор Bosch GBH 2-26")
        compose.onNodeWithText("Перфоратор Bosch GBH 2-26").performClick()
        waitFor("Выбрано: 1/40")
        waitFor("Тестовый Монтажник 1")
        compose.onNodeWithText("Тестовый Монтажник 1").performClick()
        compose.onNodeWithText("Выдать").performClick()

        waitFor("Монтажник: Тестовый Монтажник 1")
        val issued = transactions().single()
        assertEquals("active", issued["status"]!!.jsonPrimitive.content)
        assertEquals("00000000-0000-0000-0000-000000000001", issued["installer_id"]!!.jsonPrimitive.content)

        compose.onNodeWithText("Принять возврат").performClick()
        waitFor("Возвращены (1)")
        assertEquals("returned", transactions().single()["status"]!!.jsonPrimitive.content)

        compose.onNodeWithText("Все (4)").performClick()
        compose.onNodeWithText("Перфоратор Bosch GBH 2-26").performClick()
        waitFor("История")
        waitFor("Выдан: ", substring = true)
        waitFor("Возвращён: ", substring = true)
    }
}
