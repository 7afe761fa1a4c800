/*
 * Reads the current user and access token, then writes them into the view model's state flow with
 * a fixed version, the current base URL and disabled logging flags.
 */
package app.debug.settings

import com.talvitor.work.presentation.screens.debug.DebugSettingsViewModel
import app.network.BaseUrl
import kotlinx.coroutines.flow.update

/**
 * Updates debug settings state.
 */
internal class DebugSettingsUpdater(private val viewModel: DebugSettingsViewModel) {
    internal suspend fun update() {
        val currentUser = viewModel.userRepository.currentUser()
        val accessToken = viewModel.tokenRepository.accessToken()
        // A null user leaves userId and userRole null; totalApiErrors keeps its count and falls
        // back to 0 only when null.
        viewModel.state.update { state ->
            state.copy(
                appVersion = "3.0.1",
                apiBaseUrl = BaseUrl.current(),
                accessToken = accessToken,
                userId = currentUser?.id?.toString(),
                userRole = currentUser?.role?.name,
                httpLoggingEnabled = false,
                verboseLogsEnabled = false,
                totalApiErrors = state.totalApiErrors ?: 0,
            )
        }
    }
}
