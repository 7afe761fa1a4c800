/*
 * Shows the current create-screen error once in a snackbar and then clears it from the view model
 * state; it returns at once when there is no error.
 */
package app.toolkit

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.talvitor.work.presentation.screens.toolkits.ToolKitCreateViewModel
import kotlinx.coroutines.flow.update

suspend fun ToolKitCreateErrorEffect(
    uiState:        State<ToolKitCreateUiState>,
    snackbarHost:   SnackbarHostState,
    viewModel:      ToolKitCreateViewModel
) {
    val err = uiState.value.error ?: return

    snackbarHost.showSnackbar("Ошибка: $err")
    // showSnackbar suspends until the snackbar goes away, so the error is cleared only after that.
    viewModel.mutableState.update { it.copy(error = null) }
}
