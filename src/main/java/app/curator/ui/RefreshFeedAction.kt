/*
 * A callable action that loads the recent feed from the view model's repository. On success it
 * stores the items and sets the refreshing flag. On failure it only logs, leaving both values
 * untouched.
 */
package app.curator.ui

import android.util.Log
import com.talvitor.work.presentation.screens.curator.CuratorViewModel

class RefreshFeedAction(private val viewModel: CuratorViewModel) {
    suspend operator fun invoke() {
        val result = viewModel.curatorRepository.getRecentFeed()
        when {
            result.isSuccess -> {
                viewModel.recentItems.value = result.getOrThrow()
                viewModel.refreshing.value = true
            }
            else -> {
                Log.e("CuratorViewModel", "Failed to refresh feed: ${result.exceptionOrNull()?.message}")
            }
        }
    }
}
