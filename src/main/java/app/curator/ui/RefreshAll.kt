package app.curator.ui

import com.talvitor.work.presentation.screens.curator.CuratorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The dashboard's load state, by the name the refresh loop reads it. */
typealias LoadState = curator.LoadState

/**
 * Launches the dashboard's eight loads in this scope without waiting for them: they run side by
 * side, so launch order is not completion order, and [RefreshLoadingJob] waits for all of them.
 */
internal fun CoroutineScope.refreshAll(viewModel: CuratorViewModel) {
    launch { LoadDashboardJob(viewModel).run() }
    launch { LoadTicketListJob(viewModel).run() }
    launch { InitCuratorJob(viewModel).run() }
    launch { loadSupportTickets(viewModel) }
    launch { loadForemen(viewModel) }
    launch { loadUnassigned(viewModel) }
    launch { RefreshUsersAction(viewModel)() }
    launch { RefreshFeedAction(viewModel)() }
}
