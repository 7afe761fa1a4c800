/*
 * Applies a picked user to the wallet view model: nothing happens when no user is selected,
 * otherwise it updates the wallet state and refreshes.
 */
package app.wallet.ui

import androidx.compose.runtime.MutableState
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

fun UserSelectionCoroutine(selectedUser: MutableState<WalletPickerUser?>, pageState: MutableState<Int>, limitState: MutableState<Int>, model: WalletF3ViewModel) {
    selectedUser.value?.let { user ->
        val year = WalletF3Screen.readYear(pageState)
        val month = WalletF3Screen.readMonth(limitState)
        // The copy call changes only these four fields and keeps every other field as it was.
        model.walletState.value = model.walletState.value.copy(year = year, month = month, userId = user.userId, userName = user.userName)
        model.refresh()
    }
}
