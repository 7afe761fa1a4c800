/*
 * Shows a pending message once as a snackbar and then clears the message held by the view model.
 */
package app.screens2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.talvitor.work.presentation.screens.factory.WorkerShiftViewModel

class WorkerShiftEffect {
    suspend fun WorkerShiftEffect(
        valueState: State<String?>,
        snackbarHostState: SnackbarHostState,
        model: WorkerShiftViewModel,
    ) {
        // A null value does nothing; showSnackbar suspends until the snackbar is dismissed, so the
        // message is cleared only after that.
        valueState.value?.let { message ->
            snackbarHostState.showSnackbar(message)
            model.pauseState.message.value = null
        }
    }
}
