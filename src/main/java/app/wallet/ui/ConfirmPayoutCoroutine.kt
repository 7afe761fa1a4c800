package app.wallet.ui

import com.talvitor.work.data.models.F3PayoutDto
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

/**
 * Runs a caller-supplied payout request, updates busy, draft and error in the history state,
 * reports the outcome through onResult and refreshes the view model on success.
 */
suspend fun confirmPayout(
    viewModel: WalletF3ViewModel,
    request: suspend () -> Result<*>,
    payoutId: String,
    onResult: (Boolean, String?) -> Unit,
) {
    viewModel.historyState.value = viewModel.historyState.value.copy(busy = true, error = null)
    val result = request()
    // The draft is read after the request returns, so if it switched to another payout meanwhile,
    // the returned dto does not overwrite it; a null draft also never matches.
    val current = viewModel.historyState.value.draft
    val isCurrent = current?.id == payoutId
    result.fold(
        onSuccess = { dto ->
            val draft = if (!isCurrent) viewModel.historyState.value.draft else dto as? F3PayoutDto ?: current
            viewModel.historyState.value = viewModel.historyState.value.copy(
                busy = false,
                draft = draft,
            )
            onResult(true, null)
            viewModel.refresh()
        },
        onFailure = { e ->
            viewModel.historyState.value = viewModel.historyState.value.copy(
                busy = false,
                error = e.message,
            )
            onResult(false, e.message)
        },
    )
}
