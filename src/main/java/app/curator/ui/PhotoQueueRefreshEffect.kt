package app.curator.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.talvitor.work.presentation.screens.curator.CuratorPhotoQueueViewModel

// Shows the pending message once, then clears it in the view model
private suspend fun PhotoQueueRefreshEffect(
    queryState: MutableState<String?>,
    snackbarHostState: SnackbarHostState,
    viewModel: CuratorPhotoQueueViewModel,
) {
    val query = queryState.value
    if (query != null) {
        // Uses the default snackbar duration. Clearing waits until the snackbar is dismissed or
        // times out.
        snackbarHostState.showSnackbar(query)
        viewModel.error.value = null
    }
}
