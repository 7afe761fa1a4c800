/*
 * Click handler that starts one withdrawal operation through the view model's launchAction. It
 * builds the suspend object for the chosen action from the view model and the withdrawal's id.
 */
package app.wallet.ui

import com.talvitor.work.data.models.CuratorWithdrawalDto
import com.talvitor.work.presentation.screens.wallet.WalletViewModel

class WithdrawalActionLambda(
    private val viewModel: WalletViewModel,
    private val withdrawal: CuratorWithdrawalDto,
    private val action: Int,
) : Function0<Unit> {
    override fun invoke(): Unit {
        // Action 0 fetches and 1 confirms. Every other code, not just 2, rejects.
        when (action) {
            0 -> viewModel.launchAction(FetchWithdrawalSuspend(viewModel, withdrawal.id))
            1 -> viewModel.launchAction(ConfirmWithdrawalSuspend(viewModel, withdrawal.id))
            else -> viewModel.launchAction(RejectWithdrawalSuspend(viewModel, withdrawal.id))
        }
    }
}
