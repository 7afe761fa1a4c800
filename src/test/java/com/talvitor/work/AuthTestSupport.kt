package com.talvitor.work

import android.content.Context
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.test.core.app.ApplicationProvider
import app.session.PreferencesStore
import kotlinx.coroutines.flow.MutableStateFlow

/** The app's stored session, read as a restarted app would. */
fun storedSession() = PreferencesStore(ApplicationProvider.getApplicationContext<Context>())

/** Opens [route] the way a tapped notification does (MainActivity's deep-link route). */
@Suppress("UNCHECKED_CAST")
fun AndroidComposeTestRule<*, MainActivity>.openRoute(route: String) {
    val field = MainActivity::class.java.getDeclaredField("routeState").apply { isAccessible = true }
    runOnUiThread { (field.get(activity) as MutableStateFlow<String?>).value = route }
    waitForIdle()
}

fun ComposeTestRule.waitForText(text: String, timeoutMs: Long = 10_000) =
    waitUntil(timeoutMs) { onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

fun ComposeTestRule.waitForNoText(text: String, timeoutMs: Long = 10_000) =
    waitUntil(timeoutMs) { onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

/** The text field labelled (or with the placeholder) [label]. */
fun ComposeTestRule.field(label: String): SemanticsNodeInteraction =
    onAllNodes(hasSetTextAction() and (hasText(label, substring = true) or hasAnyDescendant(hasText(label, substring = true))), useUnmergedTree = true).onFirst()
