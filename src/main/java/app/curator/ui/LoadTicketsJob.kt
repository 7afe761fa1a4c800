/*
 * Requests users from the repository with a page size of 200 and stores the result in the view
 * model's photos state.
 */
package app.curator.ui

import com.talvitor.work.presentation.screens.curator.CuratorViewModel

internal class LoadTicketsJob(
    private val viewModel: CuratorViewModel
) {

    suspend fun run() {
        // With no onFailure branch, a failed result changes nothing and reports no error.
        viewModel.curatorRepository.fetchAllUsers(pageSize = 200)
            .onSuccess { tickets ->
                viewModel.photos.value = tickets
            }
    }
}
