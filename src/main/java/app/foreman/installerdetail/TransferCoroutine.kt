/*
 * Moves an installer to another object through the repository. Progress is tracked in
 * isTransferring, and on success a confirmation message is posted and the installer is reloaded.
 */
package app.foreman.installerdetail

import com.talvitor.work.presentation.screens.foreman.installerdetail.InstallerDetailViewModel
import kotlinx.coroutines.flow.update

suspend fun transferCoroutine(viewModel: InstallerDetailViewModel, installerId: String, objectId: String) {
        viewModel._state.update { it.copy(isTransferring = true) }
        viewModel.teamRepository.reassignInstaller(installerId, objectId)
            .onSuccess {
                // The flag is cleared and the message set before loadInstaller is called, so the
                // confirmation is already in state when the reload starts.
                viewModel._state.update { state ->
                    state.copy(
                        isTransferring = false,
                        reassignSuccess = "Монтажник переведён на объект"
                    )
                }
                // Перезагрузить данные
                viewModel.loadInstaller(installerId)
            }
            .onFailure { e ->
                viewModel._state.update { it.copy(isTransferring = false, error = e.message ?: "Ошибка перевода") }
            }
    }
