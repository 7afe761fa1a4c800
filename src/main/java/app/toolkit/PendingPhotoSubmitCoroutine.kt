package app.toolkit

import com.talvitor.work.presentation.screens.toolkits.ToolKitBatchViewModel

/**
 * Calls batchAccept for this batch with only the pending photo URL, passing null for both the
 * comment and the accepted items, and returns the repository's result unchanged.
 */
suspend fun PendingPhotoSubmitCoroutine(viewModel: ToolKitBatchViewModel): Any? {
    val photoUrl = viewModel.mutableState.value.pendingPhotoUrl
    return viewModel.repository.batchAccept(
        batchId = viewModel.batchId,
        photoUrl = photoUrl,
        comment = null,
        acceptedItems = null
    )
}
