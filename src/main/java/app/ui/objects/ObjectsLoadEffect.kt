package app.ui.objects

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.talvitor.work.presentation.screens.curator.objects.CuratorObjectsViewModel

// Shows the pending error in a snackbar, then clears it from the UI state.
suspend fun ObjectsLoadEffect(
    state: State<CuratorObjectsUiState>,
    snackbarHostState: SnackbarHostState,
    viewModel: CuratorObjectsViewModel
) {
    val error = state.value.errorMessage
    if (error != null) {
        // showSnackbar suspends until the snackbar is dismissed or times out, so the error is
        // cleared only after it has been shown, and does not show again.
        snackbarHostState.showSnackbar(message = error)
        viewModel.uiState.value = viewModel.uiState.value.copy(errorMessage = null)
    }
}
