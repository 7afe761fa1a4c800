/*
 * Closes one ticket through the view model's support API, clearing its error first and then
 * storing either the returned ticket or a Russian error message.
 */
package app.ui.lists2

import com.talvitor.work.presentation.screens.support.TicketDetailViewModel

class CloseTicketAction(
    private val model: TicketDetailViewModel,
    private val ticketId: String,
) {
    suspend operator fun invoke() {
        model.error.value = null
        try {
            val response = model.supportApi.closeTicket(ticketId)
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    model.ticket.value = body
                    return
                }
            }
            // Reached on an unsuccessful response or a successful one with a null body.
            model.error.value = "Не удалось закрыть тикет"
        } catch (e: Exception) {
            model.error.value = "Ошибка закрытия тикета: ${e.message}"
        }
    }
}
