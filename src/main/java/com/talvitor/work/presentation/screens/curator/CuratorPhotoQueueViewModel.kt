/*
 * Keeps the curator's list of pending photos and removes each one locally once the API accepts its
 * approval or rejection, without reloading the list. The list, the loading flag, the photo picked
 * for rejection and the last error are separate state flows. loadPhotos fills the list, select
 * opens the reason panel, and reject closes it before its request goes out. A failed call leaves
 * the list unchanged and only sets the error.
 */
package com.talvitor.work.presentation.screens.curator

import app.work.repository.apiResult
import app.remote.dto.RejectPhotoRequest
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto as PhotoItem
import com.talvitor.work.data.remote.api.CuratorApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CuratorPhotoQueueViewModel @Inject constructor(
    private val curatorApi: CuratorApi
) : ViewModel() {

    private val _photos = MutableStateFlow<List<PhotoItem>>(emptyList())
    val photos: StateFlow<List<PhotoItem>> = _photos.asStateFlow()

    /**
     * Starts true so the screen shows progress before the first load finishes.
     */
    private val _loading = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    private val _selectedItem = MutableStateFlow<PhotoItem?>(null)
    val selectedItem: StateFlow<PhotoItem?> = _selectedItem.asStateFlow()

    private val _filter = MutableStateFlow<Set<String>>(emptySet())
    val filter: StateFlow<Set<String>> = _filter.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: MutableStateFlow<String?> = _error

    fun loadPhotos() {
        viewModelScope.launch {
            load()
        }
    }

    /** The photos waiting for review, newest first. */
    private suspend fun load() {
        _loading.value = true
        // On success the whole list is replaced and any earlier error is cleared. On failure the
        // old list stays and a fixed message stands in when the throwable has none.
        apiResult { curatorApi.getPhotos("pending") }
            .onSuccess { _photos.value = it; _error.value = null }
            .onFailure { _error.value = it.message ?: "Ошибка загрузки" }
        _loading.value = false
    }

    /** Picks the photo whose reject reason is being typed; null closes the reason panel. */
    fun select(photo: PhotoItem?) {
        _selectedItem.value = photo
    }

    fun approve(photo: PhotoItem) {
        viewModelScope.launch {
            // The photo is dropped by id from the current list only after the server accepts it,
            // so a failed approve keeps it on screen.
            apiResult { curatorApi.approvePhoto(photo.id) }
                .onSuccess { _photos.value = _photos.value.filterNot { it.id == photo.id } }
                .onFailure { _error.value = it.message ?: "Не удалось одобрить фото" }
        }
    }

    fun reject(photo: PhotoItem, reason: String) {
        // Clearing the selection before the request closes the reason panel at once, even if the
        // rejection then fails.
        _selectedItem.value = null
        viewModelScope.launch {
            apiResult { curatorApi.rejectPhoto(photo.id, RejectPhotoRequest(reason)) }
                .onSuccess { _photos.value = _photos.value.filterNot { it.id == photo.id } }
                .onFailure { _error.value = it.message ?: "Не удалось отклонить фото" }
        }
    }
}
