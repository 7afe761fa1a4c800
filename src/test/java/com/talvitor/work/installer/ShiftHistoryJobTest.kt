package com.talvitor.work.installer

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.talvitor.work.RouteJob
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ShiftData
import java.time.OffsetDateTime
import java.time.ZoneOffset

/** J8: the installer's finished shift is listed with its times and photo count, and opens with its photos. */
@RunWith(RobolectricTestRunner::class)
class ShiftHistoryJobTest : RouteJob("+79000000001", 10_000, substring = false) {
    @Test
    fun finishedShiftIsListedAndOpens() {
        val start = OffsetDateTime.of(2026, 3, 2, 8, 0, 0, 0, ZoneOffset.UTC)
        server.server.core.read {
            val data = dataOf<ShiftData>()!!
            val userId = accounts.byPhone("+79000000001")!!.id
            data.shifts += ShiftData.Shift("shift-9", userId, start.toString(), "obj-1").apply {
                finishAt = start.plusHours(8).toString(); status = "finished"; durationHours = 7.5
            }
            data.photos += ShiftData.Photo("0b6f4f1e-5d7c-4d5e-9a3f-2f1e0c9d8b7a", "shift-9", userId, "09:00", "Каркас", "${baseUrl}files/x.jpg", start.plusHours(1).toString())
        }
        open("shift_history").use {
            waitFor("История смен")
            waitFor("2 марта 2026")
            compose.onNodeWithText("Завершена").assertExists()
            compose.onNodeWithText("7ч 30м").assertExists()
            compose.onNodeWithText("2 марта 2026").performClick()
            waitFor("Фото смены (1)")
            waitFor("ЖК Северный, корпус 1")
        }
    }
}
