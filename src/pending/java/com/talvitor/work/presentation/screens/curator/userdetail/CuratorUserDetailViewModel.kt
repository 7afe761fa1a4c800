package com.talvitor.work.presentation.screens.curator.userdetail

import app.work.repository.CuratorRepository2
import curator.userdetail.CuratorUserDetailState
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class CuratorUserDetailViewModel @Inject constructor(
    private val curatorRepository: CuratorRepository2
) : ViewModel() {

    private val _state = MutableStateFlow(
        CuratorUserDetailState(
            false, null, null, false, false, false, null, false, false, null,
            emptyList(), false, emptyList(), false, emptyList(), false
        )
    )
    val uiState = _state.asStateFlow()


    fun clearFlag() {
        // update applies the change to the latest state, so a concurrent update of another field
        // is not lost.
        _state.update { it.copy(isPending = false) }
    }

    fun setFlag() {
        // Only isFlagged changes. Every other field keeps its current value.
        _state.update { it.copy(isFlagged = true) }
    }
}
