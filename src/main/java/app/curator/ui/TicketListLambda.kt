/*
 * Two composables for the support-ticket screens: one resolves a route's ticket id against the
 * loaded list and shows that ticket's detail with 16 dp padding, the other is a full-width
 * outlined list item that returns to the previous destination.
 */
package app.curator.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.talvitor.work.data.remote.dto.curator.CuratorSupportTicketDto

// Shows the ticket whose id matches the route argument; nothing is drawn if it is not in the list.
@Composable
internal fun SupportTicketRouteContent(
    ticketId: String,
    tickets: List<CuratorSupportTicketDto>,
    navController: NavController
) {
    // If several tickets share the id, only the first in list order is shown.
    val ticket = tickets.firstOrNull { it.id == ticketId }
    if (ticket != null) {
        Box(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            SupportTicketDetailContent(ticket, navController)
        }
    }
}

@Composable
internal fun LazyItemScope.SupportTicketsButtonItem(navController: NavController, tickets: List<*>) {
    // Pops the back stack instead of navigating forward, so the button returns to whichever screen
    // opened this one.
    OutlinedButton(
        onClick = { navController.popBackStack() },
        modifier = Modifier.fillMaxWidth()
    ) {
        SupportTicketsButtonLabel(tickets)
    }
}
