/*
 * Deletes a user through the view model's repository and writes each stage to its state flow. The
 * loading flag is set first, then a success message with a back-navigation request, or an error
 * text.
 */
package curator.userdetail

import com.talvitor.work.presentation.screens.curator.userdetail.CuratorUserDetailViewModel
import kotlinx.coroutines.flow.update

internal suspend fun DeleteUserAction(
    viewModel: CuratorUserDetailViewModel,
    userId: String
) {
    // The dialog is closed before the suspending call, so it cannot be confirmed again while the
    // deletion is running.
    viewModel.state.update { it.copy(isLoading = true, showDeleteDialog = false) }
    viewModel.curatorRepository.deleteUser(userId)
        .onSuccess {
            viewModel.state.update {
                it.copy(
                    isLoading = false,
                    successMessage = "Пользователь удалён.",
                    navigateBack = true
                )
            }
        }
        .onFailure { error ->
            viewModel.state.update {
                it.copy(
                    isLoading = false,
                    error = error.message ?: "Ошибка удаления"
                )
            }
        }
}
