/*
 * Fetches support tickets into the view model's tasks state, and on failure stores the error
 * message in lastError.
 */
package app.curator.ui

import com.talvitor.work.presentation.screens.curator.CuratorViewModel

suspend fun loadSupportTickets(viewModel: CuratorViewModel) {
    viewModel.curatorRepository.getSupportTickets().fold(
        onSuccess = { viewModel.tasks.value = it },
        onFailure = { viewModel.lastError.value = it.message }
    )
}
