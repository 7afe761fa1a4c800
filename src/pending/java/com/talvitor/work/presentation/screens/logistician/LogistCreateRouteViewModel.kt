package com.talvitor.work.presentation.screens.logistician

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.work.repository.LogistRepository

@HiltViewModel
class LogistCreateRouteViewModel @Inject constructor(
    private val logistRepo: LogistRepository
) : ViewModel() {
    private val _state = MutableStateFlow(emptyList<Any?>())
    val state: StateFlow<List<Any?>> = _state.asStateFlow()

    private val _saving = MutableStateFlow(false)
    val saving: StateFlow<Boolean> = _saving.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    init {
        viewModelScope.launch {
            try {
                _state.value = logistRepo.getRoutes()
            } catch (e: Exception) {
                _error.value = e.message
            }
        }
    }
}
