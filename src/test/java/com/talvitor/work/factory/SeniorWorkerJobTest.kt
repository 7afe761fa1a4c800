package com.talvitor.work.factory

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.talvitor.work.MainActivity
import com.talvitor.work.StubServerRule
import com.talvitor.work.tapText
import com.talvitor.work.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ProductionData
import stubs.server.ShiftData
import stubs.server.nowIso

/**
 * J33: the senior worker sees the brigade's people and their state (worker1 on shift), sets the
 * whole brigade idle with a reason (worker1 then stands idle) and ends the idle time.
 */
@RunWith(RobolectricTestRunner::class)
class SeniorWorkerJobTest {
    @get:Rule(order = 0) val session = StubServerRule(signedInAs = "+79000000015") // senior_worker1
    /** worker1 (a member of the senior's brigade) is on shift before the app starts. */
    @get:Rule(order = 1) val workerOnShift = object : ExternalResource() {
        override fun before() {
            session.server.core.read {
                val worker = accounts.all.first { it.phone == "+79000000013" }
                val data = data(ShiftData::class) { ShiftData() }
                data.shifts += ShiftData.Shift(data.newShiftId(), worker.id, nowIso(), null)
            }
        }
    }
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String) = compose.waitForText(text)

    private fun tap(text: String) = compose.tapText(text)

    @Test
    fun brigadeIdleAndBack() {
        waitFor("Бригада №1")
        waitFor("На смене")
        waitFor("Не на смене")
        tap("Жду материалы")
        tap("Начать простой")
        waitFor("Бригада в простое: Жду материалы")
        waitFor("Причина: Жду материалы")
        val idle = session.server.core.read { dataOf<ShiftData>()!!.pauses.map { Triple(it.kind, it.reason, it.endedAt) } }
        assertEquals(listOf(Triple("idle", "Жду материалы", null)), idle)

        tap("Завершить простой")
        waitFor("Начать простой")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Причина:", substring = true)).fetchSemanticsNodes().isEmpty() }
        val (ended, brigadeIdle) = session.server.core.read {
            dataOf<ShiftData>()!!.pauses.single().endedAt to dataOf<ProductionData>()!!.brigades.getValue("brigade-1").idleReason
        }
        assertEquals(true, ended != null)
        assertNull(brigadeIdle)
    }
}
