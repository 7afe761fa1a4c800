/*
 * Checks the wallet tax-profile form and, when it passes, launches SubmitTaxProfileCoroutine in
 * the view model's scope. Checks run in order, so a failed INN check is reported before the
 * agreement and only one message shows at a time. When both checks pass, any earlier error is
 * cleared and blank text fields are sent as null.
 */
package app.wallet.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope

import app.util.isTrue

import com.talvitor.work.presentation.screens.wallet.WalletViewModel

import kotlinx.coroutines.launch

import kotlin.jvm.internal.Lambda

class SubmitTaxProfileLambda(
    @JvmField val hasInn: Boolean,
    @JvmField val agreed: Boolean,
    @JvmField val model: WalletViewModel,
    @JvmField val errorState: MutableState<String?>,
    @JvmField val employedState: MutableState<Boolean>,
    @JvmField val innState: MutableState<String>,
    @JvmField val nameState: MutableState<String>,
    @JvmField val bankState: MutableState<String>,
    @JvmField val wantsReceipt: MutableState<Boolean>,
    @JvmField val onSuccess: Function0<Unit>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when {
            !hasInn -> errorState.value = "ИНН — 10 или 12 цифр"
            !agreed -> errorState.value = "Примите условия Договора с самозанятым"
            else -> {
                errorState.value = null
                val status = if (employedState.isTrue()) "employed" else "self_employed"
                // Blank fields are sent as null.
                val bank = (innState.value as String).let { if (!it.isBlank()) it else null }
                val displayName = (nameState.value as String).let { if (!it.isBlank()) it else null }
                val accountLast4 = (bankState.value as String).let { if (!it.isBlank()) it else null }
                // The receipt flag is only ever sent as true, and only when not employed and a
                // receipt is wanted. Every other case sends null: for example, employed with
                // wantsReceipt true still gives null.
                val receipt = if (!employedState.value && wantsReceipt.value) true else null
                model.viewModelScope.launch(
                    block = SubmitTaxProfileCoroutine(model, status, bank, displayName, accountLast4, receipt, LambdaSpec(onSuccess, errorState, 0))
                )
            }
        }
    }
}
