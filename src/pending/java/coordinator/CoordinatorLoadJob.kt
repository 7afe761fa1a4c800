/*
 * Syncs the coordinator site through the view model's siteStore and does nothing when that store
 * is null.
 */
package coordinator

import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel

class CoordinatorLoadJob(private val model: CoordinatorViewModel) {
    suspend fun run() {
        val s = model.siteStore ?: return
        s.syncCoordinatorSite()
    }
}
