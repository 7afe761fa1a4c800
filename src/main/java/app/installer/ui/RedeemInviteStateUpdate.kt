package app.installer.ui

import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.installer.invite.RedeemInviteViewModel
import kotlinx.coroutines.delay

/**
 * Через 2 секунды сбрасывает признак успеха и закрывает экран.
 */
public suspend fun RedeemInviteStateUpdate(model: RedeemInviteViewModel, navController: NavController) {
    // Suspends two seconds, clears the view model's success flag and message, then navigates up.
    // If the calling coroutine is cancelled during the delay, both later steps are skipped.
    delay(2_000)
    val state = model.uiState
    state.value = state.value.copy(isSuccess = false, successMessage = null)
    navController.navigateUp()
}
