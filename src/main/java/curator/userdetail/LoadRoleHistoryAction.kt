/*
 * Loads a user's role history from the repository into view-model state. A separate
 * history-loading flag brackets the call, so it can run alongside other loads.
 */
package curator.userdetail

import android.util.Log
import com.talvitor.work.presentation.screens.curator.userdetail.CuratorUserDetailViewModel
import kotlinx.coroutines.flow.update

internal suspend fun LoadRoleHistoryAction(
    viewModel: CuratorUserDetailViewModel,
    userId: String
) {
    viewModel.state.update { it.copy(isHistoryLoading = true) }
    viewModel.curatorRepository.loadRoleHistory(userId)
        .onSuccess { response ->
            viewModel.state.update {
                it.copy(isHistoryLoading = false, history = response.history)
            }
        }
        .onFailure { error ->
            Log.e("CuratorUserDetail", "Ошибка загрузки истории ролей", error)
            // On failure the history is reset to an empty list, and the error is only logged,
            // never written to state.
            viewModel.state.update {
                it.copy(isHistoryLoading = false, history = emptyList())
            }
        }
}
