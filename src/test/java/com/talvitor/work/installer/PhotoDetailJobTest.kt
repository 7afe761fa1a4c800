package com.talvitor.work.installer

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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

/** J7 (photo detail): the installer opens one of their shift photos and sees its status, hour and note. */
@RunWith(RobolectricTestRunner::class)
class PhotoDetailJobTest {
    private val stub = StubServerRule(signedInAs = "+79000000001")
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(stub).around(compose)

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun photoOpensWithItsDetails() {
        val photoId = "3c1d2e4f-5a6b-4c7d-8e9f-0a1b2c3d4e5f"
        stub.server.core.read {
            val userId = accounts.byPhone("+79000000001")!!.id
            val data = dataOf<ShiftData>()!!
            data.shifts += ShiftData.Shift("shift-7", userId, "2026-03-02T08:00:00Z", "obj-1")
            data.photos += ShiftData.Photo(photoId, "shift-7", userId, "10:00", "Подоконник готов", "${baseUrl}files/none.jpg", "2026-03-02T10:05:00Z")
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("route", "photo_detail/$photoId")
        ActivityScenario.launch<MainActivity>(intent).use {
            waitFor("Фотоотчет")
            waitFor("Подоконник готов")
            waitFor("10:00")
            waitFor("Загружено")
        }
    }
}
