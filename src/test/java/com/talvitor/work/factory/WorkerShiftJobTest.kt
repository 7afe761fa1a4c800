package com.talvitor.work.factory

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.talvitor.work.MainActivity
import com.talvitor.work.StubServerRule
import com.talvitor.work.tapText
import com.talvitor.work.waitForText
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

    private fun waitFor(text: String) = compose.waitForText(text)

    private fun tap(text: String) = compose.tapText(text)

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
