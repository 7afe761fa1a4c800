package com.talvitor.work.presentation.screens.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.work.repository.SupportRepository
import com.talvitor.work.data.models.SupportTicket
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The support screen: the user's tickets, loaded on start and on refresh. */
class SupportViewModel(private val supportRepository: SupportRepository) : ViewModel() {
    private val _tickets = MutableStateFlow<List<SupportTicket>>(emptyList())
    val tickets: StateFlow<List<SupportTicket>> = _tickets

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    fun loadTickets() {
        viewModelScope.launch {
            _isLoading.value = true
            _error.value = null
            supportRepository.getTickets()
                .onSuccess { _tickets.value = it }
                .onFailure { _error.value = "Ошибка загрузки тикетов: ${it.message}" }
            _isLoading.value = false
        }
    }
}
