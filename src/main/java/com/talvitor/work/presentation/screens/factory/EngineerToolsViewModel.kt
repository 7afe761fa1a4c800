/*
 * Holds the engineer tools screen state, created as a default EngineerToolsState and shown
 * read-only through uiState. The production repository is injected as a private field.
 */
package com.talvitor.work.presentation.screens.factory

import app.screens2.EngineerToolsState
import app.work.repository.ProductionRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EngineerToolsViewModel @Inject constructor(
    private val repo: ProductionRepository
) : ViewModel() {

    private val _state = MutableStateFlow(EngineerToolsState())
    val uiState = _state.asStateFlow()

    init {
        viewModelScope.launch { }
    }
}
