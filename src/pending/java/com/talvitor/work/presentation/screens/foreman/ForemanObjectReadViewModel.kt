package com.talvitor.work.presentation.screens.foreman

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import repository.ObjectRepository
import app.foreman.ui.ObjectReadUiState

@HiltViewModel
class ForemanObjectReadViewModel @Inject constructor(
    private val repo: ObjectRepository
) : ViewModel() {

    /**
     * UI state starts from the ObjectReadUiState defaults. Only this class writes _state, and
     * observers get the read-only view.
     */
    private val _state = MutableStateFlow(ObjectReadUiState())
    val state: StateFlow<ObjectReadUiState> = _state.asStateFlow()

    private var currentObjectId: String? = null

}
