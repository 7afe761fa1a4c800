/*
 * Syncs the coordinator site; does nothing when siteStore is null.
 */
package coordinator

import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel

suspend fun LoadCoordinatorCoroutine(viewModel: CoordinatorViewModel): Unit {
    viewModel.siteStore?.syncCoordinatorSite()
}
