package app.navigation2

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.talvitor.work.presentation.screens.profile.ProfileViewModel

// Shows a pending message as a snackbar, then clears it in the view model.
internal suspend fun profileStateEffect(
    inputState: State<String?>,
    inputSaver: SnackbarHostState,
    viewModel: ProfileViewModel
) {
    // This local shadows the parameter, so the code below sees the String, not the State.
    val inputState = inputState.value
    if (inputState != null) {
        inputSaver.showSnackbar(message = inputState, duration = SnackbarDuration.Short)
        // showSnackbar suspends until the snackbar is dismissed or times out, so the message is
        // cleared only after it has been shown.
        viewModel.mutableMessage.value = null
    }
}
