package com.talvitor.work.presentation.screens.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.work.repository.SupportRepository
import com.talvitor.work.data.models.TicketPriority
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The create-ticket form: posts the subject and description; [createdTicketId] is set on success. */
class CreateTicketViewModel(private val supportRepository: SupportRepository) : ViewModel() {
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    private val _createdTicketId = MutableStateFlow<String?>(null)
    val createdTicketId: StateFlow<String?> = _createdTicketId

    /** The request has no priority field, so [priority] stays on the form only. */
    fun createTicket(subject: String, description: String, priority: TicketPriority) {
        if (subject.isBlank() || description.isBlank()) {
            _error.value = "Заполните тему и описание"
            return
        }
        viewModelScope.launch {
            _isLoading.value = true
            _error.value = null
            supportRepository.createTicket(subject.trim(), description.trim())
                .onSuccess { _createdTicketId.value = it.ticket.id }
                .onFailure { _error.value = "Не удалось создать тикет: ${it.message}" }
            _isLoading.value = false
        }
    }
}
