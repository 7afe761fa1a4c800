/*
 * Lists returns for a curator, with CuratorReturnsLoader doing the loading against this view
 * model. The loader is started on creation and again on each refresh. The companion's
 * processTransfer passes a verdict to the updateReturn extension. _state is public and mutable,
 * and state is its read-only view.
 */
package com.talvitor.work.presentation.screens.tools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.work.repository.ToolTransferRepository
import app.tools.ui2.CuratorReturnsState
import app.tools.ui2.CuratorReturnsLoader
import app.tools.ui2.updateReturn

@HiltViewModel
class CuratorReturnsViewModel @Inject constructor(
    val repository: ToolTransferRepository
) : ViewModel() {

    val _state = MutableStateFlow(CuratorReturnsState(emptyList(), false, false, null))
    val state: StateFlow<CuratorReturnsState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            CuratorReturnsLoader(this@CuratorReturnsViewModel).load()
        }
    }

    /**
     * Suspends the caller until the load finishes. refresh, by contrast, starts the load in
     * viewModelScope and returns at once.
     */
    suspend fun loadReturns() = CuratorReturnsLoader(this).load()

    fun refresh() {
        viewModelScope.launch { CuratorReturnsLoader(this@CuratorReturnsViewModel).load() }
    }

    fun submitReturn(transferId: String, note: String?) {
        viewModelScope.launch {
        }
    }

    /**
     * A companion has no instance, so processTransfer takes the view model as a parameter; it
     * passes an empty string as updateReturn's third argument.
     */
    companion object {
        /** The curator's verdict on a return: "accept" or "lost". */
        fun processTransfer(viewModel: CuratorReturnsViewModel, transferId: String, action: String) =
            viewModel.updateReturn(transferId, action, "")
    }
}
