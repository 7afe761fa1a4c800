package com.talvitor.work.foreman

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.talvitor.work.MainActivity
import com.talvitor.work.StubServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ShiftData
import stubs.server.nowIso

/** J18: the foreman sees his team and their shifts, and opens an installer's shifts and photos. */
@RunWith(RobolectricTestRunner::class)
class ForemanJobTest {
    private val session = StubServerRule(signedInAs = "+79000000003")
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(session).around(compose)

    private fun waitFor(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun foremanSeesTeamAndOpensInstaller() {
        // Installer 1 of the foreman's team is on a shift.
        val teamSize = session.server.core.read {
            val installer = accounts.byPhone("+79000000001")!!
            data(ShiftData::class) { ShiftData() }.shifts += ShiftData.Shift("shift-x", installer.id, nowIso(), null)
            accounts.all.count { it.foremanId == installer.foremanId }
        }
        waitFor("всего")
        waitFor("$teamSize")
        compose.onNodeWithText("на смене").assertExists()
        // The «Объект» row opens the foreman's object under its name.
        compose.waitUntil(15_000) {   // the row opens an object once the objects have loaded
            compose.onNodeWithText("Объект").performClick()
            compose.onAllNodes(hasText("ЖК Северный, корпус 1")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Назад").performClick()

        compose.onNodeWithText("Меню").performClick()
        compose.onNodeWithText("Бригада").performClick()
        waitFor("Тестовый Монтажник 1")
        compose.onNodeWithText("Моя бригада · $teamSize").assertExists()
        compose.onNodeWithText("Тестовый Монтажник 2").assertExists()

        compose.onNodeWithText("Тестовый Монтажник 1").performClick()
        waitFor("Информация")
        compose.onNodeWithText("Фотографии (0)").assertExists()
        compose.onNodeWithText("Смены").performClick()
        waitFor("История смен (1)")
        compose.onNodeWithText("Активна").assertExists()
    }
}
