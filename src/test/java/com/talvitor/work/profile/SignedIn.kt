package com.talvitor.work.profile

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.session.PreferencesStore
import com.talvitor.work.MainActivity
import com.talvitor.work.data.models.User
import com.talvitor.work.data.models.UserRole
import stubs.server.StubServer

/**
 * Writes the session of the seeded user [login] (a token the stand-in issued) and starts
 * MainActivity with the "route" extra, as a tapped notification does.
 */
fun launchSignedIn(server: StubServer, login: String, route: String): ActivityScenario<MainActivity> {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val account = server.core.read { accounts.find(login)!! }
    val token = server.core.read { tokens.issue(account.id).accessToken }
    PreferencesStore(context).apply {
        saveToken(token)
        saveUser(User(account.id, account.phone, account.fullName, role = UserRole.valueOf(account.role.uppercase())))
    }
    return ActivityScenario.launch(Intent(context, MainActivity::class.java).putExtra("route", route))
}

/** How many nodes show [text] now (for waitUntil). */
fun ComposeTestRule.onAllNodesWithTextCount(text: String): Int =
    onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().size
