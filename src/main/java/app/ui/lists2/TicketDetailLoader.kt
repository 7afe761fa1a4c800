/*
 * Launches ticket and message loading as two separate coroutines in the view model's scope, so
 * they run independently and outlive the calling screen.
 */
package app.ui.lists2

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.support.TicketDetailViewModel
import kotlinx.coroutines.launch

fun TicketDetailLoader(viewModel: TicketDetailViewModel, ticketId: String) {
        viewModel.viewModelScope.launch {
            viewModel.loadTicket(ticketId)
        }
        
        viewModel.viewModelScope.launch {
            viewModel.loadMessages(ticketId)
        }
    }
