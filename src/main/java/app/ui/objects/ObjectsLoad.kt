package app.ui.objects

import app.work.repository.ObjectsRepository
import app.work.repository.RoleRepository
import app.work.repository.TaggedCall
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Loads the curator's objects into the list state: the loading flags while it runs, then the list
 * (replaced whole) or the error's message.
 */
class LoadObjectsAction(
    private val repository: TaggedCall,
    private val _state: MutableStateFlow<CuratorObjectsUiState>,
    private val _loading: MutableStateFlow<Boolean>,
    private val brandRepository: RoleRepository,
) {
    suspend fun load() {
        _loading.value = true
        _state.value = _state.value.copy(isLoading = true, errorMessage = null)
        (repository as ObjectsRepository).getObjects()
            .onSuccess { list -> _state.value = _state.value.copy(isLoading = false, objects = list) }
            .onFailure { e -> _state.value = _state.value.copy(isLoading = false, errorMessage = e.message ?: "Ошибка загрузки") }
        _loading.value = false
    }
}
