package app.installer.requesttool

import com.talvitor.work.presentation.screens.installer.tools.RequestToolViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.delay

internal suspend fun RequestToolSubmitEffect(viewModel: RequestToolViewModel, navController: NavController) {
    // Waits two seconds, then resets the form state before calling navController.navigateUp().
    delay(2000)
    viewModel.mutableState.value = RequestToolUiState()
    navController.navigateUp()
}
