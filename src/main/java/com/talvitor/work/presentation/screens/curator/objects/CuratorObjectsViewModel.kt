/*
 * Holds the curator object list state plus a separate loading flag. One load starts at creation
 * through LoadObjectsAction, which receives both flows and the two repositories. No method here
 * reloads, and resetFilters only clears the selected detail. The internal getters at the end
 * re-export the same flows and repository under the names the object list steps use, so every name
 * reads and writes the same instances.
 */
package com.talvitor.work.presentation.screens.curator.objects

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.remote.api.BatchApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.ui.objects.CuratorObjectsUiState
import app.ui.objects.LoadObjectsAction
import app.work.repository.RoleRepository
import app.work.repository.TaggedCall

@HiltViewModel
class CuratorObjectsViewModel @Inject constructor(
    internal val objectsRepository: TaggedCall,
    private val brandRepo: RoleRepository,
    internal val batchApi: BatchApi,
) : ViewModel() {

    private val _state = MutableStateFlow(
        CuratorObjectsUiState(
            emptyList(), null, false, false, false, null, false, emptyList(), false, null, emptyList(), false
        )
    )
    val state: StateFlow<CuratorObjectsUiState> = _state.asStateFlow()

    /**
     * Kept apart from the state and exposed read-only. mutableLoading and isRefreshing return this
     * same flow.
     */
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    init {
        viewModelScope.launch {
            // The action is handed the private flows by named arguments rather than the view model
            // itself.
            LoadObjectsAction(
            repository = objectsRepository,
            _state = _state,
            _loading = _loading,
            brandRepository = brandRepo
        ).load()
        }

    }

    fun resetFilters() {
        _state.value = _state.value.copy(
            selectedDetail = null,
        )
    }

    // The names the object list steps (app/ui/objects) use for the flows above.
    internal val mutableState: MutableStateFlow<CuratorObjectsUiState> get() = _state
    /**
     * Typed mutable, unlike state, so steps using this name can write the list state.
     */
    internal val uiState: MutableStateFlow<CuratorObjectsUiState> get() = _state
    internal val mutableLoading: MutableStateFlow<Boolean> get() = _loading
    internal val isRefreshing: StateFlow<Boolean> get() = _loading
    /**
     * Exposes the private constructor parameter brandRepo under the name the steps expect.
     */
    internal val brandRepository: RoleRepository get() = brandRepo
}
