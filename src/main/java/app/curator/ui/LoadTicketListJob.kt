/*
 * Fetches tickets through the view model's repository and publishes the list to the queue state.
 * On failure the error message goes into lastError and queue keeps its previous contents.
 */
package app.curator.ui

import com.talvitor.work.presentation.screens.curator.CuratorViewModel

internal class LoadTicketListJob(
    private val viewModel: CuratorViewModel
) {

    suspend fun run() {
        viewModel.curatorRepository.fetchTickets()
            .onSuccess { list ->
                viewModel.queue.value = list
            }
            .onFailure { error ->
                viewModel.lastError.value = error.message
            }
    }
}
