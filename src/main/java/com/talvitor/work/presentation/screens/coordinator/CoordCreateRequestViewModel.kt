package com.talvitor.work.presentation.screens.coordinator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coordinator.DeliveryRequestSubmit
import kotlinx.coroutines.launch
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
    val batchApi: BatchApi,
) : ViewModel() {

    /**
     * Positional arguments must follow the CoordCreateState constructor order: flags false, list
     * empty, nullable fields null.
     */
    val mutableState = MutableStateFlow(
        CoordCreateState(false, false, null, null, null, emptyList(), null, false, null)
    )
    val state: StateFlow<CoordCreateState> = mutableState.asStateFlow()

    val accountService: CoordinatorRepository get() = coordinatorRepo

    /** Sends the request for [batchId] (null: no batch); the state then holds its id or the error. */
    fun submit(batchId: String?, address: String, note: String?, phone: String?, deliveryDate: String?, contactName: String?) {
        viewModelScope.launch { DeliveryRequestSubmit(this@CoordCreateRequestViewModel, batchId, address, note, phone, deliveryDate, null, contactName).run() }
    }

    /** The form state as the first-commit request form reads and updates it. */
    internal val uiState get() = mutableState

    /**
     * Sends the cargo request of the site [siteId]: what to bring, its priority and the comment go
     * in the request's note (blank parts left out), with the address, the deadline and the contact.
     */
    suspend fun submitRequest(siteId: String, cargo: String, priority: String, address: String, contactName: String, deadline: String, comment: String) {
        val note = listOf(cargo.trim(), "Приоритет: $priority", comment.trim()).filter { it.isNotBlank() }.joinToString("\n")
        DeliveryRequestSubmit(this, null, address, note, null, deadline.takeIf { it.isNotBlank() }, null, contactName).run()
    }
}
