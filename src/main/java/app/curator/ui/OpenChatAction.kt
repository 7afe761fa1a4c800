/*
 * Navigates from a ticket to its curator chat route, built from the ticket id plus a userPhone
 * query parameter when the ticket has a phone.
 */
package app.curator.ui

import androidx.navigation.NavController
import com.talvitor.work.data.remote.dto.curator.CuratorSupportTicketDto
import java.net.URLEncoder

internal class OpenChatAction(
    private val client: NavController,
    private val ticket: CuratorSupportTicketDto
) {

    operator fun invoke() {
        val ticketId = ticket.id
        val userPhone = ticket.userPhone
        val route = if (userPhone != null) {
            // URL-encoding keeps the phone intact as a query value: "+7 900" becomes "%2B7+900",
            // so the plus is not read back as a space.
            val encoded = URLEncoder.encode(userPhone, "UTF-8")
            "curator/chat/$ticketId?userPhone=$encoded"
        } else {
            "curator/chat/$ticketId"
        }
        client.navigate(route)
    }
}
