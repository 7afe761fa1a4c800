/*
 * Fetches up to 500 users with role installer, inactive ones included, through the view model's
 * curator repository, and maps each to a WalletPickerUser.
 */
package app.wallet.ui

import app.shift.ShiftScreen
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

internal suspend fun loadUsersCoroutine(vm: WalletF3ViewModel) {
    ShiftScreen.loadAllUsers(
        vm.curatorRepository,
        role = "installer",
        activeOnly = false,
        limit = 500,
    ).onSuccess { users ->
        vm.curators.value = users.map { u ->
            WalletPickerUser(
                id = u.id,
                name = u.displayName,
                phone = u.phone,
                role = u.role,
            )
        }
    }
}
