/*
 * Deletes an object, then removes every list entry with that id and clears selectedDetail even if
 * it showed another object.
 */
package app.ui.objects

import com.talvitor.work.presentation.screens.curator.objects.CuratorObjectsViewModel

/** Удаление объекта */
internal suspend fun CuratorObjectsViewModel.deleteObjectAction(objectId: String) {
    mutableState.value = mutableState.value.copy(isProcessing = true)
    
    // A failure without a message sets errorMessage to null, as there is no fallback text here.
    objectsRepository.deleteObject(objectId)
        .onSuccess {
            val currentState = mutableState.value
            mutableState.value = currentState.copy(
                objects = currentState.objects.filterNot { it.id == objectId },
                selectedDetail = null,
                isProcessing = false
            )
        }
        .onFailure { throwable ->
            mutableState.value = mutableState.value.copy(
                isProcessing = false,
                errorMessage = throwable.message
            )
        }
}
