/*
 * Saves a coordinator site change through the account service, then brings the view model in line
 * with it. On success it refreshes the sites and the dashboard. It also applies the same updates
 * to the stored coordinator site when one is found. On failure it puts the error message into
 * errorState.
 */
package coordinator

import app.work.repository.AccountService
import com.talvitor.work.data.remote.dto.coordinator.UpdateSiteRequest
import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel

class SiteUpdateJob(
    private val updates: Map<String, Any>,
    private val siteId: String,
    private val siteName: String,
    private val model: CoordinatorViewModel
) {
    suspend fun run() {
        val result = (model.coordinatorRepository as AccountService).updateCoordinatorSite(
            UpdateSiteRequest(updates = updates, siteId = siteId, siteName = siteName)
        )
        result.fold(
            onSuccess = {
                model.refreshSites()
                model.refreshDashboard()
                val current = model.siteStore?.findCoordinator()
                if (current != null) {
                    model.siteStore?.updateSite(current.siteId, null, null, siteId, siteName, updates)
                }
            },
            onFailure = {
                model.errorState.value = it.message
            }
        )
    }
}
