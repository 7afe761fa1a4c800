/*
 * Holds an ItemsState in its default form, and nothing here loads or changes it. Writes go through
 * the internal _state, and state is the same flow typed read-only.
 */
package com.talvitor.work.presentation.screens.tools

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.work.repository.ToolTransferRepository
import app.tools.ui2.ItemsState

@HiltViewModel
class DriverPickerViewModel @Inject constructor(
    internal val repository: ToolTransferRepository
) : ViewModel() {

    internal val _state = MutableStateFlow(ItemsState())
    val state: StateFlow<ItemsState> = _state
}
