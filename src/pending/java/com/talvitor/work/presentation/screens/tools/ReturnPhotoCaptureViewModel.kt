package com.talvitor.work.presentation.screens.tools

import androidx.lifecycle.ViewModel
import com.talvitor.work.data.remote.api.ToolsApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.tools.ui2.ReturnPhotoCaptureState

/**
 * This view model depends on ToolsApi directly rather than on a repository.
 */
@HiltViewModel
class ReturnPhotoCaptureViewModel @Inject constructor(
    private val toolsApi: ToolsApi
) : ViewModel() {

    private val _state = MutableStateFlow(ReturnPhotoCaptureState(null, null, false, null))
    val state: StateFlow<ReturnPhotoCaptureState> = _state.asStateFlow()

}
