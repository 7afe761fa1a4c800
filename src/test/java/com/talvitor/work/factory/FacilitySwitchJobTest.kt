package com.talvitor.work.factory

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.session.SessionPrefs
import com.talvitor.work.MainActivity
import com.talvitor.work.StubServerRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J34 (switch facility): the production chief opens the facility switch (as a notification would) and makes Цех №2 active. */
@RunWith(RobolectricTestRunner::class)
class FacilitySwitchJobTest {
    @get:Rule(order = 0) val session = StubServerRule(signedInAs = "+79000000017") // production_chief1
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Test
    fun switchFacility() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(context, MainActivity::class.java).putExtra("route", "factory/facility/switch")
        ActivityScenario.launch<MainActivity>(intent).use {
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Цех №2")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Сменить фабрику").assertExists()
            compose.onNodeWithText("Цех №2").performClick()
            // Stored, and back on the chief's home.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Сменить фабрику")).fetchSemanticsNodes().isEmpty() }
            val active = runBlocking { SessionPrefs(context).activeFacilityIdFlow.first() }
            assertEquals("10000000-0000-0000-0000-000000000002", active)
        }
    }
}
