package com.talvitor.work.presentation.screens.tools

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.work.repository.ToolTransferRepository
import app.tools.ui2.CreateTransferState

@HiltViewModel
class ToolTransferCreateViewModel @Inject constructor(
    private val repository: ToolTransferRepository
) : ViewModel() {

    /**
     * The initial state is positional: empty collections, nulls, a blank string and false flags,
     * in the constructor order of CreateTransferState.
     */
    private val _state = MutableStateFlow(
        CreateTransferState(emptyList(), emptySet(), emptyMap(), null, null, "", false, false, null, emptyList()),
    )
    val state: StateFlow<CreateTransferState> = _state.asStateFlow()
}
