package app.installer.requesttool

import com.talvitor.work.presentation.screens.installer.tools.RequestToolViewModel
import j2.y_2
import kotlinx.coroutines.delay

internal suspend fun RequestToolSubmitEffect(viewModel: RequestToolViewModel, navController: y_2) {
    // Waits two seconds, then resets the form state before calling navController.o().
    delay(2000)
    viewModel.mutableState.value = RequestToolUiState()
    navController.o()
}
