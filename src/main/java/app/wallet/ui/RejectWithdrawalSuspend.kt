/*
 * Suspend function object that rejects one withdrawal by id through the view model's repository
 * and returns its Result unchanged.
 */
package app.wallet.ui

import com.talvitor.work.presentation.screens.wallet.WalletViewModel

class RejectWithdrawalSuspend(
    private val viewModel: WalletViewModel,
    private val withdrawalId: String,
) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> {
        return viewModel.repository.rejectWithdrawal(withdrawalId)
    }
}
