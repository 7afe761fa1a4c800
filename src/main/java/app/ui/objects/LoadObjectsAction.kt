/*
 * Loads the full object list and replaces the current one on success; errorMessage is cleared
 * first so an earlier error does not outlive a retry, and a failure keeps the old list.
 */
package app.ui.objects

import com.talvitor.work.presentation.screens.curator.objects.CuratorObjectsViewModel

/** Загрузка списка объектов */
internal suspend fun CuratorObjectsViewModel.loadObjectsAction() {
    mutableState.value = mutableState.value.copy(isLoading = true, errorMessage = null)
    
    objectsRepository.getObjects()
        .onSuccess { list ->
            mutableState.value = mutableState.value.copy(
                isLoading = false,
                objects = list
            )
        }
        .onFailure { throwable ->
            mutableState.value = mutableState.value.copy(
                isLoading = false,
                errorMessage = throwable.message ?: "Ошибка загрузки"
            )
        }
}
