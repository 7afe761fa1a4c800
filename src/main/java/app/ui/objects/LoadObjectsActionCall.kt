package app.ui.objects

import app.work.repository.RoleRepository
import app.work.repository.TaggedCall
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The first load of the curator's objects (CuratorObjectsViewModel's init): the list replaces the
 * state's objects whole; [_loading] is set while the request runs.
 */
class LoadObjectsAction(
    val repository: TaggedCall,
    val _state: MutableStateFlow<CuratorObjectsUiState>,
    val _loading: MutableStateFlow<Boolean>,
    val brandRepository: RoleRepository,
) {
    suspend fun load() {
        _loading.value = true
        _state.value = _state.value.copy(isLoading = true, errorMessage = null)
        repository.getObjects()
            .onSuccess { list -> _state.value = _state.value.copy(isLoading = false, objects = list) }
            .onFailure { throwable -> _state.value = _state.value.copy(isLoading = false, errorMessage = throwable.message ?: "Ошибка загрузки") }
        _loading.value = false
    }
}

/** The refresh of the objects list that the screen's pull starts (ObjectsRefreshAction). */
internal suspend fun refreshObjects(vm: com.talvitor.work.presentation.screens.curator.objects.CuratorObjectsViewModel) =
    vm.refreshObjectsAction()

/** The create dialog's flag under the name the screen's actions give it. */
fun CuratorObjectsUiState.copy(showDialog: Boolean): CuratorObjectsUiState = copy(showCreateDialog = showDialog)
