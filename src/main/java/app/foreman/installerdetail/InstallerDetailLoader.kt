/*
 * Turns the error text in the screen state into a snackbar message through a composable effect
 * keyed on that text, so the effect reruns every time the text changes.
 */
package app.foreman.installerdetail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.talvitor.work.presentation.screens.foreman.installerdetail.InstallerDetailViewModel
import kotlinx.coroutines.flow.update

@Composable
fun InstallerDetailLoader(
    uiState: MutableState<InstallerDetailUiState>,
    snackbarHostState: SnackbarHostState,
    viewModel: InstallerDetailViewModel,
) {
    // Shows a pending error once in the snackbar, then clears it from the screen state
    LaunchedEffect(uiState.value.error) {
        // A null key means nothing to show. This is also the pass that runs right after the error
        // has been cleared.
        val error = uiState.value.error ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(error)
        // Runs only after showSnackbar returns, and that call suspends until the snackbar is
        // dismissed. If the key changes first, the coroutine is cancelled and this reset is
        // skipped.
        viewModel._uiState.update { it.copy(error = null) }
    }
}
