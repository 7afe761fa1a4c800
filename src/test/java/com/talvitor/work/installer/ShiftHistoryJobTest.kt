package com.talvitor.work.installer

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.talvitor.work.MainActivity
import com.talvitor.work.StubServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ShiftData
import java.time.OffsetDateTime
import java.time.ZoneOffset

/** J8: the installer's finished shift is listed with its times and photo count, and opens with its photos. */
@RunWith(RobolectricTestRunner::class)
class ShiftHistoryJobTest {
    private val stub = StubServerRule(signedInAs = "+79000000001")
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(stub).around(compose)

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun finishedShiftIsListedAndOpens() {
        val start = OffsetDateTime.of(2026, 3, 2, 8, 0, 0, 0, ZoneOffset.UTC)
        stub.server.core.read {
            val data = dataOf<ShiftData>()!!
            val userId = accounts.byPhone("+79000000001")!!.id
            data.shifts += ShiftData.Shift("shift-9", userId, start.toString(), "obj-1").apply {
                finishAt = start.plusHours(8).toString(); status = "finished"; durationHours = 7.5
            }
            data.photos += ShiftData.Photo("0b6f4f1e-5d7c-4d5e-9a3f-2f1e0c9d8b7a", "shift-9", userId, "09:00", "Каркас", "${baseUrl}files/x.jpg", start.plusHours(1).toString())
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("route", "shift_history")
        ActivityScenario.launch<MainActivity>(intent).use {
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
