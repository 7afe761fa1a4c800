/*
 * Shows the pending info text from the given UI state as a snackbar, suspending until it is
 * dismissed. It then clears info on the view model's state. Nothing happens when info is null.
 */
package app.messenger.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.talvitor.work.presentation.screens.messenger.ChatRequestsViewModel

suspend fun acceptChatRequestCoroutine(
    state: MutableState<ChatRequestsUiState>,
    snackbarHostState: SnackbarHostState,
    model: ChatRequestsViewModel,
) {
    val info = state.value.info
    if (info != null) {
        snackbarHostState.showSnackbar(info)
        model.mutableState.value = model.mutableState.value.copy(info = null)
    }
}
