/*
 * Switches the active facility through the view model's role manager, running the switch in the IO
 * context built from that manager's dispatchers.
 */
package app.screens2

import app.data.ioContext
import com.talvitor.work.presentation.screens.factory.FacilitySwitchViewModel
import kotlinx.coroutines.withContext

suspend fun FacilitySwitchSuspend(viewModel: FacilitySwitchViewModel, facilityId: String) {
    val manager = viewModel.activeRoleManager
    withContext(ioContext(manager.dispatchers)) {
        manager.switchFacility(facilityId)
    }
}
