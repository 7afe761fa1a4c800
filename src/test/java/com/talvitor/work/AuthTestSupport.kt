package com.talvitor.work

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.session.PreferencesStore
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Rule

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

/** Waits for [text], then scrolls to its first node and taps it. */
fun ComposeTestRule.tapText(text: String) {
    waitForText(text)
    onAllNodes(hasText(text, substring = true)).onFirst().performScrollTo().performClick()
}

/**
 * A job test that starts the app on a route ([open]) against the stand-in, signed in as [phone] when given;
 * [waitFor] waits up to [timeoutMs] for a node with [text] (a part of its text where [substring]).
 */
abstract class RouteJob(phone: String? = null, private val timeoutMs: Long = 15_000, private val substring: Boolean = true) {
    @get:Rule(order = 0) val server = StubServerRule(signedInAs = phone)
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    protected fun waitFor(text: String) =
        compose.waitUntil(timeoutMs) { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    protected fun open(route: String): ActivityScenario<MainActivity> =
        ActivityScenario.launch(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("route", route))
}
