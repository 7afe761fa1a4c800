/*
 * Fills the driver list in two ways when created: a one-off getDrivers call with the loading and
 * error flags around it, and a collector of observeDrivers that overwrites the list with each
 * emission. Both write the same state, so whichever writes last wins.
 */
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
class LogistDriverListViewModel @Inject constructor(
    private val repo: LogistRepository
) : ViewModel() {
    private val _state = MutableStateFlow(emptyList<Any?>())
    val state: StateFlow<List<Any?>> = _state.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    init {
        // First load, not a pull-to-refresh
        val refresh = false
        viewModelScope.launch {
            _loading.value = true
            try {
                // A failure stores only the exception's message, so the error can stay null. The
                // finally block clears loading whether the call succeeds or throws.
                _state.value = repo.getDrivers(refresh)
            } catch (e: Exception) {
                _error.value = e.message
            } finally {
                _loading.value = false
            }
        }
        viewModelScope.launch {
            repo.observeDrivers().collect { _state.value = it }
        }
    }
}
