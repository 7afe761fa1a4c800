package com.talvitor.work.presentation.screens.shift_history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.presentation.actions.ShiftState
import app.presentation.actions.loadShiftCoroutine
import com.talvitor.work.data.remote.api.ShiftApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** One shift with its photos. */
class ShiftDetailViewModel(val api: ShiftApi) : ViewModel() {
    val state = MutableStateFlow(ShiftState(loading = false, shift = null, photos = emptyList(), error = null))

    fun load(shiftId: String) {
        viewModelScope.launch { loadShiftCoroutine(this@ShiftDetailViewModel, shiftId) }
    }
}
