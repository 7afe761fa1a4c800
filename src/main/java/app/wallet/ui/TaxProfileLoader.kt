package app.wallet.ui

import com.talvitor.work.data.models.TaxProfileDto
import com.talvitor.work.presentation.screens.wallet.WalletViewModel
import java.io.File

/**
 * Загрузка файла налогового профиля: на время загрузки в состоянии кошелька
 * ставится флаг `loading`, при успехе профиль сохраняется в состоянии и данные
 * перечитываются; результат сообщается через [onResult].
 */
suspend fun TaxProfileLoader(
    viewModel: WalletViewModel,
    file: File,
    onResult: (ok: Boolean, error: String?) -> Unit
) {
    // loading is set before the upload, and both branches clear it, so it never stays on after a
    // result.
    viewModel.walletState.value = viewModel.walletState.value.copy(loading = true)
    viewModel.repository.uploadTaxProfile(file)
        .onSuccess { profile: TaxProfileDto ->
            viewModel.walletState.value = viewModel.walletState.value.copy(taxProfile = profile, loading = false)
            // onResult fires before refresh(). On failure the error passed on can still be null if
            // the exception has no message.
            onResult(true, null)
            viewModel.refresh()
        }
        .onFailure { e ->
            viewModel.walletState.value = viewModel.walletState.value.copy(loading = false)
            onResult(false, e.message)
        }
}
