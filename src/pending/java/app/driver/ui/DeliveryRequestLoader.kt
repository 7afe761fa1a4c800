package app.driver.ui

import com.talvitor.work.presentation.screens.logistician.LogistRequestDetailViewModel

internal class DeliveryRequestLoader(
    private val model: LogistRequestDetailViewModel,
    private val requestId: String,
) {
    suspend fun load() {
        // Success replaces the whole state with one built from the loaded request. Failure keeps
        // the previous request, clears the loading flag and sets the error text.
        model.mutableRequest.value = model.mutableRequest.value.copy(isLoading = true, message = null)
        model.repo.getDeliveryRequest(requestId)
            .onSuccess { dto -> model.mutableRequest.value = ShiftState(request = dto) }
            .onFailure { e -> model.mutableRequest.value = model.mutableRequest.value.copy(isLoading = false, message = e.message) }
    }
}
