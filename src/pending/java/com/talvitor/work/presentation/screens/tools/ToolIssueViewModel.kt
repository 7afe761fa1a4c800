package com.talvitor.work.presentation.screens.tools

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.work.repository.CallMarker
import app.work.repository.RepositoryMarker
import app.session.TokenManager
import tools.ToolIssueState

@HiltViewModel
class ToolIssueViewModel @Inject constructor(
    private val toolsRepository: RepositoryMarker,
    private val tokenManager: TokenManager,
    private val teamRepository: CallMarker,
) : ViewModel() {

    /**
     * The initial state has fourteen positional arguments, so it must follow the constructor order
     * of ToolIssueState.
     */
    private val _state = MutableStateFlow(
        ToolIssueState(
            false, emptyList(), null, emptyList(), "", "", null, false, null, null, false, emptyList(), false, false,
        ),
    )
    val state: StateFlow<ToolIssueState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
        }
        viewModelScope.launch {
        }
        viewModelScope.launch {
        }
    }

    fun setInstallerId(installerId: String) {
        // Only installerId changes; the rest of the current state is copied as it is.
        _state.value = _state.value.copy(installerId = installerId)
    }

    fun setPhotoUri(uri: Uri?) {
        // Passing null clears the photo; other fields are copied unchanged.
        _state.value = _state.value.copy(photoUri = uri)
    }
}
