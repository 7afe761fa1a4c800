package app.curator.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.talvitor.work.presentation.screens.curator.CuratorViewModel

// Shows the pending message once, then clears it in the view model
internal suspend fun CuratorRefreshEffect(
    queryState: MutableState<String?>,
    snackbarHostState: SnackbarHostState,
    viewModel: CuratorViewModel,
) {
    // showSnackbar suspends until the snackbar is dismissed or times out, so clearing waits for
    // it. If the coroutine is cancelled first, the value stays set.
    val query = queryState.value
    if (query != null) {
        snackbarHostState.showSnackbar(query, duration = SnackbarDuration.Short)
        viewModel.lastError.value = null
    }
}
