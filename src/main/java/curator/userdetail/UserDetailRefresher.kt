/*
 * Shows the state's userId as a one-shot snackbar message, then clears that field in the view
 * model's UI state so later calls return early.
 */
package curator.userdetail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.talvitor.work.presentation.screens.curator.userdetail.CuratorUserDetailViewModel
import kotlinx.coroutines.flow.update

class UserDetailRefresher(
    private val stateFlow: State<SerialUtils>,
    private val repository: SnackbarHostState,
    private val viewModel: CuratorUserDetailViewModel
) {
    suspend fun refresh() {
        val userId = stateFlow.value.userId ?: return
        repository.showSnackbar(userId)
        // Runs only after showSnackbar resumes, which happens once the snackbar is dismissed or
        // times out.
        viewModel.mutableUiState.update { it.copy(userId = null) }
    }
}
