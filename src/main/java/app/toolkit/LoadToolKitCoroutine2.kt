package app.toolkit

import androidx.compose.material3.SnackbarHostState
import com.talvitor.work.presentation.screens.toolkits.ToolKitDispatchViewModel
import kotlinx.coroutines.flow.update

internal suspend fun loadToolKitCoroutine2(
    snackbarHostState: SnackbarHostState,
    message: String,
    vm: ToolKitDispatchViewModel
) {
    // Clears the error once the snackbar has been shown
    snackbarHostState.showSnackbar(message)
    // Reached only after showSnackbar has suspended until dismissal or timeout.
    vm._state.update { it.copy(error = null) }
}
