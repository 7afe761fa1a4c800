package com.talvitor.work.presentation.screens.tools

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.work.repository.ToolTransferRepository
import app.tools.ui2.ObjectToolsState

@HiltViewModel
class ObjectToolsTabViewModel @Inject constructor(
    private val repository: ToolTransferRepository
) : ViewModel() {

    /**
     * The state starts as null, two empty lists and a false flag, in the constructor order of
     * ObjectToolsState.
     */
    private val _state = MutableStateFlow(ObjectToolsState(null, emptyList(), emptyList(), false))
    val state: StateFlow<ObjectToolsState> = _state.asStateFlow()

}
