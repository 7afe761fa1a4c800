/*
 * Runs a full refresh while flagging it in the view model. refreshing is set and lastError cleared
 * before refreshAll, then refreshing is reset.
 */
package app.curator.ui

import com.talvitor.work.presentation.screens.curator.CuratorViewModel
import kotlinx.coroutines.coroutineScope

internal class RefreshLoadingJob(
    private val viewModel: CuratorViewModel
) {

    suspend fun run() {
        viewModel.refreshing.value = true
        viewModel.lastError.value = null
        // coroutineScope suspends until every child coroutine started inside it has finished, so
        // the flag is cleared only after all work ends.
        coroutineScope {
            refreshAll(viewModel)
        }
        // If refreshAll throws, this line is not reached and refreshing stays true.
        viewModel.refreshing.value = false
    }
}

/** The start's name for [RefreshLoadingJob.run]. */
internal suspend fun RefreshLoadingJob.execute() = run()
