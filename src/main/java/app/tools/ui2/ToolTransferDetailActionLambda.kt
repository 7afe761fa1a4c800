/*
 * Picks which transfer screen composable to render from an integer code, and passes each screen
 * the same navigation controller, transfer id and view model so they all share one state holder.
 */
package app.tools.ui2

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.tools.ui.AcceptDepartureScreen
import app.tools.ui.AcceptReturnScreen
import app.tools.ui.CancelTransferScreen
import app.tools.ui.RequestReturnScreen
import app.tools.ui.ToolTransferDetailScreen
import com.talvitor.work.presentation.screens.tools.ToolTransferDetailViewModel

/** Re-invokes the transfer screen selected by [caseIndex]. */
class ToolTransferDetailActionLambda(
    private val navController: NavController,
    private val transferId: String,
    private val viewModel: ToolTransferDetailViewModel,
    private val caseIndex: Int,
) {

    @Composable
    operator fun invoke() {
        // Codes 0 to 3 map to departure acceptance, return request, return acceptance and
        // cancellation; any other value, such as -1 or 4, falls back to the detail screen.
        when (caseIndex) {
            0 -> AcceptDepartureScreen(navController, transferId, viewModel)
            1 -> RequestReturnScreen(navController, transferId, viewModel)
            2 -> AcceptReturnScreen(navController, transferId, viewModel)
            3 -> CancelTransferScreen(navController, transferId, viewModel)
            else -> ToolTransferDetailScreen(navController, transferId, viewModel)
        }
    }
}
