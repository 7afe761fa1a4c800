/*
 * Creates an object for CuratorObjectsViewModel, keeping isProcessing true during the call.
 * Success puts the returned object first in the list and closes the create dialog; failure leaves
 * the dialog open and sets an error message.
 */
package app.ui.objects

import com.talvitor.work.data.remote.dto.objects.CreateObjectRequest
import com.talvitor.work.presentation.screens.curator.objects.CuratorObjectsViewModel

/** Создание нового объекта */
internal suspend fun CuratorObjectsViewModel.createObjectAction(name: String, description: String?, code: String?) {
    mutableState.value = mutableState.value.copy(isProcessing = true)
    
    // Blank optional fields are sent as null: a description of "  " trims to empty and becomes
    // null.
    val request = CreateObjectRequest(
        name = name.trim(),
        description = description?.trim()?.ifEmpty { null },
        code = code?.trim()?.ifEmpty { null }
    )
    
    objectsRepository.createObject(request)
        .onSuccess { dto ->
            val currentState = mutableState.value
            mutableState.value = currentState.copy(
                objects = listOf(dto) + currentState.objects,
                isProcessing = false,
                showCreateDialog = false
            )
        }
        .onFailure { throwable ->
            mutableState.value = mutableState.value.copy(
                isProcessing = false,
                errorMessage = throwable.message ?: "Ошибка создания"
            )
        }
}
