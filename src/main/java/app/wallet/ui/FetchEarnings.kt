package app.wallet.ui

import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

/** Загружает earnings-документы пользователя через репозиторий. */
suspend fun FetchEarnings(viewModel: WalletF3ViewModel, targetUserId: String): Result<List<Map<String, Any>>> =
    viewModel.repository.fetchEarnings(targetUserId)
