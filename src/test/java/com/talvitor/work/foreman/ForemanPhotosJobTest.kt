package com.talvitor.work.foreman

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.talvitor.work.MainActivity
import com.talvitor.work.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ShiftData
import stubs.server.nowIso

/** J18: the foreman sees his team's photos, approves one and rejects another with a reason. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h1200dp")   // at most 320 dp wide: Robolectric's issue 8460 hangs dialogs with a text field at wider windows
class ForemanPhotosJobTest {
    @get:Rule val session = StubServerRule(signedInAs = "+79000000003")
    @get:Rule val compose = createEmptyComposeRule()

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun foremanApprovesAndRejectsTeamPhotos() {
        val core = session.server.core
        val installer = core.read {
            val installer = accounts.byPhone("+79000000001")!!
            data(ShiftData::class) { ShiftData() }.photos += listOf(
                ShiftData.Photo("ph-1", "shift-x", installer.id, "10:00", null, "files/a.jpg", nowIso()),
                ShiftData.Photo("ph-2", "shift-x", installer.id, null, null, "files/b.jpg", nowIso()),
            )
            installer
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        ActivityScenario.launch<MainActivity>(Intent(context, MainActivity::class.java).putExtra("route", "foreman/photos")).use {
            waitFor("Фото команды")
            waitFor("Проверка (2)")
            compose.onAllNodesWithText(installer.fullName).onFirst().assertExists()

            compose.onAllNodesWithText("Одобрить").onFirst().performClick()
            waitFor("Одобрено (1)")

            compose.onNodeWithText("Отклонить").performClick()
            waitFor("Укажите причину отклонения:")
            compose.onNode(hasSetTextAction()).performTextInput("Размытое фото")
            compose.onNodeWithText("Сохранить").performClick()
            waitFor("Отклонено (1)")
        }
        val statuses = core.read { dataOf<ShiftData>()!!.photos.associate { it.id to it.status } }
        // Newest first: the first card is ph-2.
        assertEquals(mapOf("ph-1" to "rejected", "ph-2" to "approved"), statuses)
        assertEquals("Размытое фото", core.read { dataOf<stubs.server.TeamData>()!!.rejectReasons["ph-1"] })
    }

    @Test
    fun foremanSummaryCountsFreshPhotoAsPending() {
        session.server.core.read {
            val installer = accounts.byPhone("+79000000001")!!
            data(ShiftData::class) { ShiftData() }.photos += ShiftData.Photo("ph-1", "shift-x", installer.id, null, null, "files/a.jpg", nowIso())
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        ActivityScenario.launch<MainActivity>(Intent(context, MainActivity::class.java)).use {
            waitFor("всего")
            compose.onAllNodesWithText("Смена").onFirst().performClick()
            waitFor("фото")
            // The stand-in gives a fresh photo the status "uploaded": it awaits review.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("1").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
