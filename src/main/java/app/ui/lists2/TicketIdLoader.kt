/*
 * When ticketIdState holds a value, shows it in a short snackbar and suspends until it is
 * dismissed, then sets the view model's error to null. A null value does nothing.
 */
package app.ui.lists2

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.talvitor.work.presentation.screens.support.TicketDetailViewModel

suspend fun TicketIdLoader(ticketIdState: State<String?>, repository: SnackbarHostState, detailViewModel: TicketDetailViewModel) {
        ticketIdState.value?.let { tid ->
            repository.showSnackbar(tid, duration = SnackbarDuration.Short)
            detailViewModel.error.value = null
        }
    }
