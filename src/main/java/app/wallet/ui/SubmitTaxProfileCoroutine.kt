/*
 * Saves a tax profile through the wallet repository and reports the outcome through onResult. The
 * isSavingTaxProfile flag in the view model's UI state is set before the call and cleared on both
 * success and failure. Success also stores the returned profile and reloads the wallet.
 */
package app.wallet.ui

import app.data.WalletRepositoryImpl

import com.talvitor.work.data.models.TaxProfileDto
import com.talvitor.work.presentation.screens.wallet.WalletViewModel

import kotlinx.coroutines.CoroutineScope

class SubmitTaxProfileCoroutine(
    @JvmField val model: WalletViewModel,
    @JvmField val inn: String,
    @JvmField val kind: String?,
    @JvmField val status: String?,
    @JvmField val bankAccount: String?,
    @JvmField val flag: Boolean?,
    @JvmField val onResult: (Boolean, String?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uiState = model.uiState
        uiState.value = (uiState.value as WalletUiState).copy(isSavingTaxProfile = true)
        val result = (model.repository as WalletRepositoryImpl).saveTaxProfile(inn, kind, status, bankAccount, flag)
        result.onSuccess { dto: TaxProfileDto ->
            uiState.value = (uiState.value as WalletUiState).copy(taxProfile = dto, isSavingTaxProfile = false)
            onResult(true, null)
            // Runs after the callback, so the caller hears of success before the wallet reload
            // starts.
            model.loadWallet()
        }
        result.onFailure { e ->
            uiState.value = (uiState.value as WalletUiState).copy(isSavingTaxProfile = false)
            onResult(false, e.message)
        }
    }
}
