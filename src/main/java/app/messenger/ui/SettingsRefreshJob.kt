/*
 * Shows the error from uiState in a snackbar, then clears it in the view model's state once
 * showSnackbar returns after dismissal. It does nothing when the error is null.
 */
package app.messenger.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.talvitor.work.presentation.screens.messenger.MessengerSettingsViewModel

suspend fun SettingsRefreshJob(uiState: State<MessengerSettingsUiState>, snackbarHostState: SnackbarHostState, viewModel: MessengerSettingsViewModel) {
    val error = uiState.value.error ?: return
    val st = viewModel.state

    snackbarHostState.showSnackbar(error)
    st.value = st.value.copy(error = null)
}
