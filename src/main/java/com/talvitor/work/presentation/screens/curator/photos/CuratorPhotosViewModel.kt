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
import app.curator.photos.approvePhotoEffect
import app.curator.photos.loadPhotosEffect
import app.curator.photos.removePhotoEffect
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto
import photos.PhotoCategory
import photos.PhotoStatus
import app.work.repository.CuratorRepository2

/**
 * Photos Library VM.
 */
@HiltViewModel
class CuratorPhotosViewModel @Inject constructor(
    internal val curatorRepository: CuratorRepository2,
) : ViewModel() {

    private val _state = MutableStateFlow(
        CuratorPhotosUiState(
            emptyList(), PhotoCategory.ALL, PhotoStatus.PENDING, false, false, null, false, null, "", false,
            emptySet(), null
        )
    )
    val state: StateFlow<CuratorPhotosUiState> = _state.asStateFlow()

    /** The same state under the names the feed's steps use. */
    internal val _uiState: MutableStateFlow<CuratorPhotosUiState> get() = _state
    internal val mutableState: MutableStateFlow<CuratorPhotosUiState> get() = _state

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
            loadPhotosEffect(this@CuratorPhotosViewModel)
        }
    }

    /** Clears any inline error banner. */
    fun resetQuery() {
        _state.value = _state.value.copy(errorMessage = null)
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

    /** Opens the reason panel for [photo]; null closes it. */
    fun startReject(photo: CuratorPhotoDto?) {
        _state.value = _state.value.copy(photoToReject = photo, rejectReason = "")
    }

    /** Approves [photo] ([approvePhotoEffect]), then reloads the feed so the photo shows its new status. */
    fun approve(photo: CuratorPhotoDto) {
        viewModelScope.launch {
            approvePhotoEffect(this@CuratorPhotosViewModel, photo.id, "approved")
            loadPhotosEffect(this@CuratorPhotosViewModel)
        }
    }

    /** Rejects [photo] with [reason] ([removePhotoEffect]: it leaves the list). */
    fun reject(photo: CuratorPhotoDto, reason: String) {
        viewModelScope.launch { removePhotoEffect(this@CuratorPhotosViewModel, photo.id, reason) }
    }
}
