/*
 * Writes the chosen year and month into viewModel.historyState. When a user is selected, it first
 * stores that user, clears details and calls load().
 */
package app.wallet.ui

import androidx.compose.runtime.MutableState
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

data class PickedUser(
    val userId: String,
    val userName: String,
)

suspend fun WalletDateRangeUpdater(
    selectedUser: MutableState<WalletPickerUser?>,
    yearState: MutableState<Int>,
    monthState: MutableState<Int>,
    viewModel: WalletF3ViewModel,
) {
    val state = viewModel.historyState
    val user = selectedUser.value
    if (user != null) {
        // Выбран пользователь: подставляем его вместе с периодом и перезагружаем данные.
        state.value = state.value.copy(
            year = yearState.value,
            month = monthState.value,
            userId = user.userId,
            userName = user.userName,
            details = null
        )
        // details is set to null before loading, so the previous user's details are not shown
        // alongside the new user.
        viewModel.load()
    }
    /**
     * This runs in both branches and copies whatever historyState holds at this point. That keeps
     * the picked period in place when no user is selected.
     */
    state.value = state.value.copy(year = yearState.value, month = monthState.value)
}
