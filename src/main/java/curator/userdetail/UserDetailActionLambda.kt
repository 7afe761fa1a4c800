/*
 * Turns a view model and an integer variant into a no-argument callback, so one class stands for
 * several screen actions. Each call either updates the view model's state flow or calls one of its
 * flag methods.
 */
package curator.userdetail

import com.talvitor.work.presentation.screens.curator.userdetail.CuratorUserDetailViewModel
import kotlinx.coroutines.flow.update

/** Callbacks of the curator user detail screen, chosen by [variant] */
internal class UserDetailActionLambda(
    private val viewModel: CuratorUserDetailViewModel,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        // Variants 2 and 3 both clear the flag, and 4 and 5 both set it. Any value outside 0–6
        // opens the assistant error dialog.
        when (variant) {
            0 -> viewModel.state.update { it.copy(repeatNotesExpanded = false) }
            1 -> viewModel.state.update { it.copy(showRestrictFunctionsDialog = false) }
            2 -> viewModel.clearFlag()
            3 -> viewModel.clearFlag()
            4 -> viewModel.setFlag()
            5 -> viewModel.setFlag()
            6 -> viewModel.state.update { it.copy(showRestrictFunctionsDialog = true) }
            else -> viewModel.state.update { it.copy(showAssistantErrorDialog = true) }
        }
    }
}
