package com.talvitor.work.factory

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.talvitor.work.MainActivity
import com.talvitor.work.StubServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ShiftData
import stubs.server.nowIso

/**
 * J34: the production chief's dashboard shows the facility's workers by state (worker1 working,
 * worker2 idle in Цех №1), another facility on its chip, and the brigades tab lists the brigades.
 */
@RunWith(RobolectricTestRunner::class)
class ProductionChiefJobTest {
    @get:Rule(order = 0) val session = StubServerRule(signedInAs = "+79000000017") // production_chief1
    /** worker1 is on shift; worker2 is on shift and stands idle. */
    @get:Rule(order = 1) val workersOnShift = object : ExternalResource() {
        override fun before() {
            session.server.core.read {
                val data = data(ShiftData::class) { ShiftData() }
                for (phone in listOf("+79000000013", "+79000000014")) {
                    val worker = accounts.all.first { it.phone == phone }
                    data.shifts += ShiftData.Shift(data.newShiftId(), worker.id, nowIso(), null)
                }
                data.pauses += ShiftData.Pause(data.newPauseId(), data.shifts.last().id, "idle", nowIso(), "Нет работы")
            }
        }
    }
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    private fun waitFor(matcher: SemanticsMatcher) =
        compose.waitUntil(10_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    private fun cell(label: String, value: String) = hasText(label) and hasText(value)

    @Test
    fun dashboardOtherFacilityAndBrigades() {
        waitFor(hasText("Цех №1"))
        waitFor(cell("Работают", "1"))
        waitFor(cell("Простой", "1"))

        compose.onAllNodes(hasText("Цех №2") and hasClickAction()).onFirst().performClick()
        waitFor(cell("Работают", "0"))
        waitFor(cell("Простой", "0"))

        compose.onAllNodes(hasText("Бригады") and hasClickAction()).onFirst().performClick()
        waitFor(hasText("Бригады фабрики"))
        waitFor(hasText("Бригада №1"))
        waitFor(hasText("2/3"))
        waitFor(hasText("⚠ 1 в простое"))
        waitFor(hasText("Бригада №2"))
    }
}
