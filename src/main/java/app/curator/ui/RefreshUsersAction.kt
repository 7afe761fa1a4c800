/*
 * Fetches all users through the view model's repository and writes them into its reports state. A
 * failed result leaves reports unchanged and is only logged.
 */
package app.curator.ui

import android.util.Log
import com.talvitor.work.presentation.screens.curator.CuratorViewModel

class RefreshUsersAction(private val viewModel: CuratorViewModel) {
    suspend operator fun invoke() {
        val users = viewModel.curatorRepository.getAllUsers()
        if (users.isSuccess) {
            // getOrThrow cannot throw here because success was checked just above.
            viewModel.reports.value = users.getOrThrow()
        } else {
            val error = users.exceptionOrNull()
            Log.e("CuratorViewModel", "Failed to refresh all users: ${error?.message}")
        }
    }
}
