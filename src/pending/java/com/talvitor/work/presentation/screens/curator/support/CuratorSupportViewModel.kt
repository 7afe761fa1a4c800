package com.talvitor.work.presentation.screens.curator.support

import app.support.ui.CuratorSupportUiState
import app.work.repository.CuratorRepository2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CuratorSupportViewModel @Inject constructor(
    private val curatorRepository: CuratorRepository2
) : ViewModel() {

    private val _state = MutableStateFlow(
        CuratorSupportUiState(false, emptyList(), emptyList(), emptyList(), emptyList(), null)
    )
    val uiState = _state.asStateFlow()

    /**
     * The first load starts as soon as the ViewModel is created, so the screen need not trigger
     * it.
     */
    init {
        refresh()
    }

    fun refresh() {
        // Work in viewModelScope is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
        }
    }
}
