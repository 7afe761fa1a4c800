/*
 * A no-argument callback for a confirmation. It sends the reason text with transferId to submit
 * when approve is true, or to handover otherwise, and then sets confirmedState to false.
 */
package app.tools.ui2

import androidx.compose.runtime.MutableState
import com.talvitor.work.presentation.screens.tools.ToolTransferDetailViewModel

private class TransferConfirmAction(
    private val approve: Boolean,
    private val viewModel: ToolTransferDetailViewModel,
    private val transferId: String,
    private val reasonState: MutableState<String>,
    private val confirmedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
                            // reasonState is read when the callback runs, not when it is built, so
                            // the latest typed text is sent.
                            if (approve) {
                                viewModel.submit(transferId, reasonState.value)
                            } else {
                                viewModel.handover(transferId, reasonState.value)
                            }
                            confirmedState.value = false
    }
}
