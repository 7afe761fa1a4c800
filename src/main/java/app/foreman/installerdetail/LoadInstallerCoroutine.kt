/*
 * Loads one installer's detail into the view model's state. It raises isLoading around a
 * repository fetch, then stores either the result or an error message.
 */
package app.foreman.installerdetail

import com.talvitor.work.presentation.screens.foreman.installerdetail.InstallerDetailViewModel
import kotlinx.coroutines.flow.update

suspend fun loadInstallerCoroutine(viewModel: InstallerDetailViewModel, installerId: String)
 {
        // Clearing error first stops a message from an earlier failure from showing during this
        // load.
        viewModel._state.update { it.copy(isLoading = true, error = null) }
        val result = viewModel.teamRepository.fetchInstaller(installerId)
        result.fold(
            onSuccess = { installer ->
                viewModel._state.update { it.copy(isLoading = false, detail = installer) }
            },
            onFailure = { e ->
                viewModel._state.update { 
                    it.copy(isLoading = false, error = e.message ?: "Ошибка загрузки данных") 
                }
            }
        )
    }
