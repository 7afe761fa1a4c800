package com.talvitor.work.presentation.screens.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.dto.SendMessageRequest
import app.ui.lists2.CloseTicketAction
import app.ui.lists2.TicketDetailLoader
import com.talvitor.work.data.models.SupportTicket
import com.talvitor.work.data.models.TicketMessage
import com.talvitor.work.data.remote.api.SupportApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** One ticket and its messages; the user writes in it and may close it. */
class TicketDetailViewModel(val supportApi: SupportApi) : ViewModel() {
    val ticket = MutableStateFlow<SupportTicket?>(null)
    val messages = MutableStateFlow<List<TicketMessage>>(emptyList())
    val error = MutableStateFlow<String?>(null)
    /** Loads and sends one at a time, so a load that started before a send cannot drop the sent message. */
    private val busy = Mutex()

    fun load(ticketId: String) = TicketDetailLoader(this, ticketId)

    suspend fun loadTicket(ticketId: String) = busy.withLock {
        try {
            val response = supportApi.getTicket(ticketId)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                ticket.value = body.ticket
                messages.value = body.messages
            } else {
                error.value = "Не удалось загрузить тикет"
            }
        } catch (e: Exception) {
            error.value = "Ошибка загрузки: ${e.message}"
        }
    }

    suspend fun loadMessages(ticketId: String) = busy.withLock {
        try {
            val response = supportApi.getMessages(ticketId)
            response.body()?.takeIf { response.isSuccessful }?.let { messages.value = it }
        } catch (e: Exception) {
            error.value = "Ошибка загрузки сообщений: ${e.message}"
        }
    }

    fun sendMessage(ticketId: String, text: String) {
        if (text.isBlank()) return
        viewModelScope.launch { busy.withLock {
            try {
                val response = supportApi.sendMessage(ticketId, SendMessageRequest(text.trim()))
                val sent = response.body()
                if (response.isSuccessful && sent != null) {
                    messages.value = messages.value + sent
                } else {
                    error.value = "Не удалось отправить сообщение"
                }
            } catch (e: Exception) {
                error.value = "Ошибка отправки: ${e.message}"
            }
        } }
    }

    fun closeTicket(ticketId: String) {
        viewModelScope.launch { CloseTicketAction(this@TicketDetailViewModel, ticketId)() }
    }
}
