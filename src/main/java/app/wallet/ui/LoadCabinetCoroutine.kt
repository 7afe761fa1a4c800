/*
 * Reloads the ceilings and then the balance from the repository, one after the other, inside a
 * coroutine tied to the view model's scope.
 */
package app.wallet.ui

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel
import kotlinx.coroutines.launch

internal fun WalletF3ViewModel.loadCabinet(cabinetId: String) {
    viewModelScope.launch {
        val ceilingsResult = repository.getMyCeilings()
        if (ceilingsResult.isSuccess) {
            // A failed ceilings call leaves the current list in place; a null success value
            // becomes an empty list.
            ceilings = ceilingsResult.getOrNull() ?: emptyList()
        }
        // Unlike ceilings, a failed balance call resets the balance to null.
        balance = repository.getBalance().getOrNull()
    }
}
