package com.talvitor.work.factory

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.talvitor.work.MainActivity
import com.talvitor.work.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ShiftData
import stubs.server.nowIso

/**
 * J32: the worker starts a production shift, takes a smoke break and comes back, opens the camera
 * for a photo and sees the shift's photo on return, records idle time with its reason and comes back, and finishes the shift.
 */
@RunWith(RobolectricTestRunner::class)
class WorkerShiftJobTest {
    @get:Rule(order = 0) val session = StubServerRule(signedInAs = "+79000000013") // worker1
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun tap(text: String) {
        waitFor(text)
        compose.onAllNodesWithText(text, substring = true).onFirst().performScrollTo().performClick()
    }

    @Test
    fun shiftWithBreakPhotoAndIdle() {
        tap("Начать смену")
        waitFor("Смена идёт")
        tap("Перекур")
        waitFor("Перерыв: Перекур")
        tap("Продолжить работу")
        waitFor("Обед")

        tap("Сделать фото")
        waitFor("Камера")
        // The camera cannot shoot under Robolectric: the shot it would upload to the shift is put on the server.
        session.server.core.read {
            val data = dataOf<ShiftData>()!!
            val shift = data.shifts.single()
            data.photos += ShiftData.Photo("photo-1", shift.id, shift.userId, "10:00", "Сборка рамы", "http://localhost/p.jpg", nowIso())
        }
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor("Фото смены: 1")
        waitFor("Сборка рамы")

        tap("⚠️ Простой")
        tap("Поломка станка")
        tap("Зафиксировать простой")
        waitFor("Простой: Поломка станка")
        tap("Продолжить работу")
        waitFor("Обед")
        tap("Завершить смену")
        waitFor("Начать смену")

        val (shifts, pauses) = session.server.core.read {
            val data = dataOf<ShiftData>()!!
            data.shifts.map { it.status } to data.pauses.map { Triple(it.kind, it.reason, it.endedAt != null) }
        }
        assertEquals(listOf("finished"), shifts)
        assertEquals(listOf(Triple("pause", "smoke", true), Triple("idle", "Поломка станка", true)), pauses)
    }
}
