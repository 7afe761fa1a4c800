package app.work.repository

import app.remote.dto.CreateTicketRequest
import app.remote.dto.TicketWithMessagesResponse
import com.talvitor.work.data.models.SupportTicket
import com.talvitor.work.data.remote.api.SupportApi

/** The DI provider names this repository SupportRepository2; the view models name it SupportRepository. */
typealias SupportRepository2 = SupportRepository

/**
 * The user's support tickets over [SupportApi]. Each call gives a Result: a failed HTTP status
 * or a missing body becomes a failure with the status in its message.
 */
class SupportRepository(private val api: SupportApi) {

    suspend fun getTickets(): Result<List<SupportTicket>> = runCatching {
        val response = api.getTickets()
        response.body()?.takeIf { response.isSuccessful } ?: error("Ошибка ${response.code()}")
    }

    suspend fun createTicket(title: String, text: String, photoUrl: String? = null): Result<TicketWithMessagesResponse> = runCatching {
        val response = api.createTicket(CreateTicketRequest(title = title, text = text, photoUrl = photoUrl))
        response.body()?.takeIf { response.isSuccessful } ?: error("Ошибка ${response.code()}")
    }
}
