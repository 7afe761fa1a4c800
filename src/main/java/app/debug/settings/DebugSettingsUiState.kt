package app.debug.settings

/**
 * What the debug settings screen shows: the build, the server it talks to, the session, the two
 * logging switches, request counters, and a one-off message for the snackbar.
 */
data class DebugSettingsUiState(
    val appVersion: String = "",
    val isDebugBuild: Boolean = true,
    val apiBaseUrl: String = "",
    val accessToken: String? = null,
    val userId: String? = null,
    val userRole: String? = null,
    val httpLoggingEnabled: Boolean = false,
    val verboseLogsEnabled: Boolean = false,
    val totalApiCalls: Int = 0,
    val totalApiErrors: Int? = null,
    val message: String? = null,
)
