/*
 * Fetches all users through the view model's repository and stores the result in the view model's
 * reports state. A failure is only logged under the CuratorViewModel tag, so reports keeps its
 * previous value and lastError is not touched.
 */
package app.curator.ui

import android.util.Log
import com.talvitor.work.presentation.screens.curator.CuratorViewModel
import kotlinx.coroutines.CoroutineScope

internal class LoadAllUsersJob(
    private val viewModel: CuratorViewModel
) {

    suspend fun run(scope: CoroutineScope) {
        viewModel.curatorRepository.fetchAllUsers()
            .onSuccess { users ->
                viewModel.reports.value = users
            }
            .onFailure { error ->
                Log.e("CuratorViewModel", "Failed to load all users: ${error.message}")
            }
    }
}
