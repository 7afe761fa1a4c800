/*
 * Submits a batch creation request through the view model's repository and mirrors its progress in
 * the shared state. It first sets submitting and clears the error, then stores either the created
 * id as a string or the failure message.
 */
package app.screens2

import com.talvitor.work.data.models.BatchCreateRequest
import com.talvitor.work.presentation.screens.factory.BatchCreateViewModel

class CreateBatchJob(
    private val model: BatchCreateViewModel,
    private val request: BatchCreateRequest
) {
    suspend operator fun invoke() {
        model.state.value = model.state.value.copy(isSubmitting = true, error = null)
        val created = model.repo.createBatch(request)
        model.state.value =
            created.fold(
                onSuccess = { b ->
                    model.state.value.copy(isSubmitting = false, createdId = b.id.toString())
                },
                onFailure = { e ->
                    model.state.value.copy(isSubmitting = false, error = e.message)
                }
            )
    }
}
