package app.wallet.ui

import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

/**
 * Пересчитывает заработок пользователя за год и месяц из [request] и обновляет состояние экрана.
 * При успехе передаёт в [onResult] несвязываемые дни и обновляет данные, при ошибке — её текст.
 */
suspend fun RecomputeEarnings(
    viewModel: WalletF3ViewModel,
    targetUserId: String,
    request: F3EarningsUiState,
    onResult: (success: Boolean, error: String?, unclassified: List<Map<String, Any>>) -> Unit,
) {
    // Sets recomputing and clears any previous error before the request, so no stale error shows
    // while it runs.
    viewModel.walletState.value = viewModel.walletState.value.copy(recomputing = true, error = null)
    viewModel.repository.recompute(targetUserId, request.year, request.month).onSuccess { response ->
        viewModel.walletState.value = viewModel.walletState.value.copy(
            recomputing = false,
            unclassifiedDays = response.unclassifiedDays,
        )
        // onResult gets the unclassified days before refresh() is started.
        onResult(true, null, response.unclassifiedDays)
        viewModel.refresh()
    }.onFailure { error ->
        viewModel.walletState.value = viewModel.walletState.value.copy(recomputing = false, error = error.message)
        // On failure the callback always receives an empty list, never null.
        onResult(false, error.message, emptyList())
    }
}
