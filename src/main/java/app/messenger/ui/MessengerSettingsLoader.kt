/*
 * Shows the pending info text in a snackbar, then sets info to null in the view model's state;
 * because showSnackbar suspends until the snackbar is dismissed, the clear happens only
 * afterwards.
 */
package app.messenger.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.talvitor.work.presentation.screens.messenger.MessengerSettingsViewModel

class MessengerSettingsLoader(
    private val uiState: State<MessengerSettingsUiState>,
    private val snackbarHostState: SnackbarHostState,
    private val settingsModel: MessengerSettingsViewModel,
) {
    suspend fun load() {
        uiState.value.info?.let { info ->
            snackbarHostState.showSnackbar(info)
            settingsModel.uiState.value = settingsModel.uiState.value.copy(info = null)
        }
    }
}
