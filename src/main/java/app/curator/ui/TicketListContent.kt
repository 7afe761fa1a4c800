/*
 * Forwards a ticket list and the navigation controller unchanged to TicketList and adds no layout
 * of its own.
 */
package app.curator.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.talvitor.work.data.remote.dto.curator.CuratorSupportTicketDto

@Composable
private fun TicketListContent(
    list: List<CuratorSupportTicketDto>,
    useMax: NavController
) {
    TicketList(list, useMax)
}
