package com.talvitor.work.presentation.screens.coordinator

import androidx.lifecycle.ViewModel
import com.talvitor.work.data.remote.api.BatchApi
import coordinator.CoordCreateState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.work.repository.CoordinatorRepository

@HiltViewModel
class CoordCreateRequestViewModel @Inject constructor(
    private val coordinatorRepo: CoordinatorRepository,
    private val batchApi: BatchApi,
) : ViewModel() {

    /**
     * Positional arguments must follow the CoordCreateState constructor order: flags false, list
     * empty, nullable fields null.
     */
    private val _state = MutableStateFlow(
        CoordCreateState(false, false, null, null, null, emptyList(), null, false, null)
    )
    val state: StateFlow<CoordCreateState> = _state.asStateFlow()
}
