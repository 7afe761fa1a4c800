package com.talvitor.work.presentation.screens.curator.cyrafen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cyrafen.ui.CyraFenState
import com.talvitor.work.data.remote.api.CuratorApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Screen state is exposed only as read-only uiState, so only this ViewModel can change it.
 */
@HiltViewModel
class CyraFenViewModel @Inject constructor(
    private val curatorApi: CuratorApi
) : ViewModel() {

    private val _state = MutableStateFlow(CyraFenState(emptyList(), false, false, null, null, null, null, null))
    val uiState = _state.asStateFlow()


    fun selectUser(userId: String) {
        // The new selection is recorded, any old error cleared and loading marked at once, before
        // the launched work runs.
        _state.value = _state.value.copy(isLoading = true, error = null, selectedUserId = userId)
        viewModelScope.launch {

        }
    }

}
