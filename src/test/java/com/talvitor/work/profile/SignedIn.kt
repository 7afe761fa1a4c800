package com.talvitor.work.profile

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.talvitor.work.MainActivity

/** The seeded installer (stubs/README-accounts.md). */
const val INSTALLER_PHONE = "+79000000001"

/** Starts MainActivity with the "route" extra, as a tapped notification does. */
fun launchAt(route: String): ActivityScenario<MainActivity> {
    val context = ApplicationProvider.getApplicationContext<Context>()
    return ActivityScenario.launch(Intent(context, MainActivity::class.java).putExtra("route", route))
}

/** How many nodes show [text] now (for waitUntil). */
fun ComposeTestRule.onAllNodesWithTextCount(text: String): Int =
    onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().size
