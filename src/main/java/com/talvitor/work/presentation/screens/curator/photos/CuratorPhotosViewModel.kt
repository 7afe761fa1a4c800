package com.talvitor.work.presentation.screens.curator.photos

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.curator.photos.CuratorPhotosUiState
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto
import photos.PhotoCategory
import photos.PhotoStatus
import app.work.repository.CuratorRepository2

/**
 * Photos Library VM.
 */
@HiltViewModel
class CuratorPhotosViewModel @Inject constructor(
    private val curatorRepository: CuratorRepository2,
) : ViewModel() {

    private val _state = MutableStateFlow(
        CuratorPhotosUiState(
            emptyList(), PhotoCategory.ALL, PhotoStatus.PENDING, false, false, null, false, null, "", false,
            emptySet(), null
        )
    )
    val state: StateFlow<CuratorPhotosUiState> = _state.asStateFlow()

    init {
        loadPhotos()
    }

    /**
     * Initial load and manual refresh.
     */
    fun loadPhotos() {
        // Each call starts a new load without cancelling one already running. Refresh and filter
        // changes both go through here.
        viewModelScope.launch {
            load()
        }
    }

    /** Clears any inline error banner. */
    fun resetQuery() {
        _state.value = _state.value.copy(error = null)
    }

    /** Clears the bulk selection set and leaves selection mode. */
    fun clearSelection() {
        _state.value = _state.value.copy(
            isSelectionMode = false,
            selectedPhotoIds = emptySet(),
        )
    }

    /**
     * Switches the status filter, clears the selection and reloads.
     */
    fun setStatusFilter(status: PhotoStatus) {
        // Picking the status already selected returns early, with no selection reset and no
        // reload.
        if (_state.value.selectedStatus == status) return
        // The selection is dropped because the selected ids may not be in the list loaded for the
        // new status.
        _state.value = _state.value.copy(
            selectedStatus = status,
            isSelectionMode = false,
            selectedPhotoIds = emptySet(),
        )
        // The state write finishes before the load launches, so any read of _state by the job sees
        // the new selectedStatus.
        loadPhotos()
    }

    private suspend fun load() {
        _state.value = _state.value.copy(isLoading = true, error = null)
        curatorRepository.fetchPhotos(_state.value.selectedStatus.wire)
            .onSuccess { _state.value = _state.value.copy(photos = it, isLoading = false) }
            .onFailure { _state.value = _state.value.copy(isLoading = false, error = it.message ?: "Ошибка загрузки") }
    }

    /** Opens the reason panel for [photo]; null closes it. */
    fun startReject(photo: CuratorPhotoDto?) {
        _state.value = _state.value.copy(rejectingPhoto = photo)
    }

    fun approve(photo: CuratorPhotoDto) = review { curatorRepository.approvePhoto(photo.id) }

    fun reject(photo: CuratorPhotoDto, reason: String) {
        _state.value = _state.value.copy(rejectingPhoto = null)
        review { curatorRepository.rejectPhoto(photo.id, reason) }
    }

    /** Sends the review, then reloads the feed so the photo shows its new status (or leaves the pending list). */
    private fun review(call: suspend () -> Result<CuratorPhotoDto>) {
        _state.value = _state.value.copy(isProcessing = true)
        viewModelScope.launch {
            call().onFailure { _state.value = _state.value.copy(error = it.message ?: "Ошибка") }
            _state.value = _state.value.copy(isProcessing = false)
            load()
        }
    }
}
