/*
 * Sends one delivery request from the create-request screen and writes the outcome into the view
 * model's shared state flow. run marks the state as submitting and clears any old error. It then
 * builds the request from the constructor values plus the site name taken from that state. Either
 * result clears the submitting flag.
 */
package coordinator

import com.talvitor.work.data.remote.dto.driver.DeliveryRequestIn
import com.talvitor.work.presentation.screens.coordinator.CoordCreateRequestViewModel
import kotlinx.coroutines.flow.update

/**
 * Отправляет заявку на доставку и обновляет состояние экрана.
 */
class DeliveryRequestSubmit(
    private val viewModel: CoordCreateRequestViewModel,
    private val batchId: String?,
    private val address: String,
    private val note: String?,
    private val phone: String?,
    private val deliveryDate: String?,
    private val photoUrl: String?,
    private val contactName: String?
) {
    suspend fun run() {
        // Setting submitting before the suspend call lets the screen show progress while the
        // request is in flight.
        viewModel.mutableState.update { it.copy(submitting = true, error = null) }
        val state = viewModel.mutableState.value
        // Each blank optional text becomes null. The address is only trimmed, so an all-space
        // address is passed on as an empty string.
        val result = viewModel.accountService.createDeliveryRequest(
            DeliveryRequestIn(
                batchId,
                state.siteName,
                address.trim(),
                note?.takeIf { it.isNotBlank() },
                phone?.takeIf { it.isNotBlank() },
                deliveryDate,
                photoUrl?.takeIf { it.isNotBlank() },
                contactName?.takeIf { it.isNotBlank() }
            )
        )
        result.fold(
            onSuccess = { createdResult ->
                viewModel.mutableState.update {
                    // Only success sets isPending and stores the new request id. A failure keeps
                    // whatever values these fields already had.
                    it.copy(
                        submitting = false,
                        isPending = true,
                        createdRequestId = createdResult.id
                    )
                }
            },
            onFailure = { error ->
                viewModel.mutableState.update {
                    // If the exception has no message, a fixed fallback text is shown.
                    it.copy(
                        submitting = false,
                        error = error.message ?: "Ошибка отправки"
                    )
                }
            }
        )
    }
}
