/*
 * Suspend function object that shows the pending UI-state message as a snackbar and then clears
 * it. It reads from uiState but writes through viewModel.mutableState.
 */
package app.foreman.photos

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.talvitor.work.presentation.screens.foreman.photos.ForemanPhotosViewModel
import kotlinx.coroutines.CoroutineScope

class LoadPhotoSuspend(
    val uiState: State<ForemanPhotosUiState>,
    val repository: SnackbarHostState,
    val viewModel: ForemanPhotosViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val message = uiState.value.message
        if (message != null) {
            // showSnackbar suspends until the snackbar is dismissed or times out, so the message
            // is cleared only after that. Cancellation during the wait leaves it set.
            repository.showSnackbar(message)
            // the message has been handled, so clear it
            viewModel.mutableState.value = viewModel.mutableState.value.copy(message = null)
        }
    }
}
