package com.talvitor.work.profile

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithText
import com.talvitor.work.StubServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J13 debug settings: the version, the server's base URL and the session's token are shown. */
@RunWith(RobolectricTestRunner::class)
class DebugSettingsJobTest {
    @get:Rule val server = StubServerRule(INSTALLER_PHONE)
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun showsVersionBaseUrlAndToken() {
        launchAt("debug_settings")
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount(server.server.baseUrl) > 0 }
        compose.onNodeWithText("3.0.1").assertExists()
        compose.onNodeWithText("API Base URL").assertExists()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Access Token"))
        compose.onNodeWithText("at_", substring = true).assertExists()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Роль"))
        compose.onNodeWithText("INSTALLER").assertExists()
    }

    /** The request counters show a count of errors, not the text "null". */
    @Test
    fun showsErrorCount() {
        launchAt("debug_settings")
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount(server.server.baseUrl) > 0 }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Ошибок"))
        compose.onNodeWithText("null").assertDoesNotExist()
    }
}
