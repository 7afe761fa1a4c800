/*
 * Shows the pending message as a short snackbar, then clears the view model's message so it is not
 * shown again.
 */
package app.tasks.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.talvitor.work.presentation.screens.tasks.TasksViewModel
import kotlinx.coroutines.CoroutineScope

internal class ClearMessageCoroutine(private val viewModel: TasksViewModel, private val messageState: MutableState<String?>, private val snackbarHostState: SnackbarHostState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Returns at once when no message is pending.
        val msg = messageState.value ?: return
        snackbarHostState.showSnackbar(message = msg, duration = SnackbarDuration.Short)
        // Runs only after showSnackbar resumes, which happens once the snackbar is dismissed or
        // times out.
        viewModel._messageLiveData.value = null
    }
}
