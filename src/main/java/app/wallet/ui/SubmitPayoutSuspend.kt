/*
 * Submits a payout through the repository while tracking progress in the view model's
 * summaryState. It sets busy and clears the error first. On success it stores the payout, reports
 * true and reloads transactions; on failure it stores the exception message and reports false.
 */
package app.wallet.ui

import app.work.repository.WalletF3Repository
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

suspend fun submitPayoutSuspend(
    viewModel: WalletF3ViewModel,
    cabinetId: String,
    state: PayoutsUiState,
    accountId: String?,
    onResult: (
        Boolean,
        String?,
    ) -> Unit,
) {
    viewModel.summaryState.value = viewModel.summaryState.value.copy(busy = true, error = null)
    // Year and month are sent only when cabinetId is the literal "monthly"; for any other cabinet
    // both are null.
    val result =
        (viewModel.repository as WalletF3Repository).submitPayout(
            year = if (cabinetId == "monthly") state.year else null,
            month = if (cabinetId == "monthly") state.month else null,
            accountId = accountId,
            cabinetId = cabinetId,
        )
    result.onSuccess { payout ->
        viewModel.summaryState.value =
            viewModel.summaryState.value.copy(
                busy = false,
                payout = payout,
            )
        onResult(true, null)
        // Called after onResult, so the caller's callback runs before the transaction refresh
        // starts.
        viewModel.loadTransactions()
    }
    result.onFailure { exception ->
        viewModel.summaryState.value =
            viewModel.summaryState.value.copy(busy = false, error = exception.message)
        onResult(false, exception.message)
    }
}
