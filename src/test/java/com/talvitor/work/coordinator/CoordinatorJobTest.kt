package com.talvitor.work.coordinator

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.talvitor.work.MainActivity
import com.talvitor.work.StubServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ShiftData
import stubs.server.nowIso

/** J19 (and J18's object tree): the coordinator sees his sites and people, opens a site's floors and history and a team member's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class CoordinatorJobTest {
    private val session = StubServerRule(signedInAs = "+79000000005")
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(session).around(compose)

    private fun waitFor(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun coordinatorSeesSitesAndOpensTeamMember() {
        // Installer 1 is on a shift at the first site.
        session.server.core.read {
            val installer = accounts.byPhone("+79000000001")!!
            data(ShiftData::class) { ShiftData() }.shifts += ShiftData.Shift("shift-c", installer.id, nowIso(), "obj-1")
        }
        waitFor("Объекты · 2")
        // The site's object tree: its floors.
        compose.onNodeWithText("ЖК Северный, корпус 1").performClick()
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("obj-1-f3", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("ЖК Северный, корпус 1").assertExists()   // the object screen's title
        compose.onNodeWithText("Назад").performClick()
        waitFor("Объекты · 2")
        // The site's history: installer 1's shift there.
        compose.onAllNodes(hasText("История"))[0].performClick()
        waitFor("Смена начата")
        compose.onNodeWithText("· Тестовый Монтажник 1").assertExists()
        compose.onNodeWithText("Назад").performClick()
        waitFor("Объекты · 2")
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Тестовый Монтажник 1"))
        compose.onNodeWithText("Тестовый Монтажник 1").performClick()

        waitFor("Участник команды")
        waitFor("Активная смена")
        compose.onNodeWithText("Монтажник").assertExists()
        // His name, and the open task that foreman1 set him.
        compose.onNodeWithText("Тестовый Монтажник 1").assertExists()
        compose.onNodeWithText("Проверить крепления профиля · new").assertExists()
        compose.onNodeWithText("Последние смены").assertExists()
    }
}
