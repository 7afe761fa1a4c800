/*
 * Shows the pending error message in a snackbar and then clears it.
 */
package app.reports

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.talvitor.work.presentation.screens.reports.ReportsViewModel

internal suspend fun searchReports(
    errorMessage: State<String?>,
    snackbarHostState: SnackbarHostState,
    viewModel: ReportsViewModel,
) {
    val message = errorMessage.value
    if (message != null) {
        // showSnackbar suspends until the snackbar is dismissed, so the message is cleared only
        // afterwards. If the coroutine is cancelled first, the message stays set.
        snackbarHostState.showSnackbar(message)
        viewModel._errorMessage.value = null
    }
}
