/*
 * run() must be called from a coroutine. It acts once on the current SyncState. ErrorState and
 * OfflineQueuedState show a snackbar, clear viewModel.errorState and pop the back stack.
 * ButtonContent shows its message and clears the error without leaving the screen. Any other state
 * does nothing.
 */
package app.screens2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.factory.FactoryIdleReasonsViewModel

class IdleReasonSaveCoroutine(
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: FactoryIdleReasonsViewModel,
    private val navigator: NavController,
    private val uiState: State<SyncState>
) {
    suspend fun run() {
        when (val value = uiState.value) {
            is ErrorState -> {
                // showSnackbar suspends until the snackbar is dismissed, so clearing the error and
                // navigating back happen only afterwards.
                snackbarHostState.showSnackbar(message = "Простой зафиксирован")
                viewModel.errorState.value = null
                navigator.popBackStack()
            }
            is OfflineQueuedState -> {
                val message = value.message
                snackbarHostState.showSnackbar(message = message)
                viewModel.errorState.value = null
                navigator.popBackStack()
            }
            is ButtonContent -> {
                val message = value.message
                snackbarHostState.showSnackbar(message = message)
                viewModel.errorState.value = null
            }
            else -> {}
        }
    }
}
