/*
 * Sets the view model's request state to loading, fetches the request by code through its
 * repository, and stores either the result or the failure message.
 */
package app.driver.ui

import com.talvitor.work.presentation.screens.logistician.LogistRequestDetailViewModel

internal class DeliveryRequestLoader(
    private val model: LogistRequestDetailViewModel,
    private val requestId: String,
) {
    suspend fun load() {
        model.mutableRequest.value = model.mutableRequest.value.copy(loading = true, error = null)
        // Success replaces the whole state with a new ShiftState holding the DTO, while failure
        // keeps the earlier request and only clears loading.
        model.repo.fetchByCode(requestId)
            .onSuccess { dto -> model.mutableRequest.value = ShiftState(request = dto) }
            .onFailure { e -> model.mutableRequest.value = model.mutableRequest.value.copy(loading = false, error = e.message) }
    }
}
