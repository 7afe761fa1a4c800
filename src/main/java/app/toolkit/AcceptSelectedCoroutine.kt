/*
 * Sends the current selection of accept ids for this batch to the repository's batchAccept, with
 * the pending photo URL and no comment, and returns that call's result.
 */
package app.toolkit

import com.talvitor.work.presentation.screens.toolkits.ToolKitBatchViewModel

suspend fun AcceptSelectedCoroutine(viewModel: ToolKitBatchViewModel): Any? {
    val acceptedItems = viewModel.mutableState.value.selectedAcceptIds.toList()
    // An empty selection returns a failure Result at once, and the repository is not called.
    if (acceptedItems.isEmpty()) {
        return Result.failure<Any?>(IllegalStateException("Не выбрано ни одной позиции"))
    }
    val photoUrl = viewModel.mutableState.value.pendingPhotoUrl
    return viewModel.repository.batchAccept(
        batchId = viewModel.batchId,
        photoUrl = photoUrl,
        comment = null,
        acceptedItems = acceptedItems
    )
}
