package com.talvitor.work.presentation.screens.messenger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.messenger.ui.LoadSupportInboxCoroutine
import app.messenger.ui.SupportInboxUiState
import app.work.repository.ChatRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** The support desk's inbox (route `messenger/support/inbox`): requests by segment and category, refreshed every 30 s. */
class SupportInboxViewModel(val repository: ChatRepository) : ViewModel() {
    val uiState = MutableStateFlow(SupportInboxUiState())

    init {
        refresh()
        viewModelScope.launch {
            while (isActive) {
                delay(30_000)
                LoadSupportInboxCoroutine(this@SupportInboxViewModel, uiState.value)()
            }
        }
    }

    fun refresh() {
        uiState.value = uiState.value.copy(isLoading = true, error = null)
        viewModelScope.launch { LoadSupportInboxCoroutine(this@SupportInboxViewModel, uiState.value)() }
    }

    fun setSegment(segment: String?) {
        uiState.value = uiState.value.copy(segment = segment)
        refresh()
    }

    fun selectCategory(category: String?) = setCategory(category)

    fun setCategory(category: String?) {
        uiState.value = uiState.value.copy(category = category)
        refresh()
    }
}
