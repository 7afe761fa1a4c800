package com.talvitor.work.presentation.screens.foreman.photos

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.foreman.photos.ForemanPhotosState
import app.foreman.photos.PhotoStatusFilter
import app.work.repository.TeamRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The photos of the foreman's team (route foreman/photos): loads them, filters them by status,
 * approves one, or rejects one with a reason typed in the reject dialog.
 */
class ForemanPhotosViewModel(val teamRepository: TeamRepository) : ViewModel() {

    val mutableState = MutableStateFlow(ForemanPhotosState())
    val state: StateFlow<ForemanPhotosState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch { loadPhotos() }
    }

    suspend fun loadPhotos() {
        mutableState.value = mutableState.value.copy(loading = true)
        teamRepository.getPhotos()
            .onSuccess { mutableState.value = mutableState.value.copy(loading = false, photos = it) }
            .onFailure { mutableState.value = mutableState.value.copy(loading = false, message = it.message ?: "Ошибка загрузки фото") }
    }

    fun setFilter(filter: PhotoStatusFilter) {
        mutableState.value = mutableState.value.copy(statusFilter = filter)
    }

    /** Opens the reject dialog for the photo. */
    fun selectPhoto(photoId: String) {
        mutableState.value = mutableState.value.copy(showRejectDialog = true, photoId = photoId, rejectReason = "")
    }

    /** The card's approve action. */
    fun togglePhoto(photoId: String) {
        viewModelScope.launch { approvePhoto(photoId) }
    }

    suspend fun approvePhoto(photoId: String) {
        mutableState.value = mutableState.value.copy(saving = true)
        teamRepository.approvePhoto(photoId)
            .onSuccess { mark(photoId, "approved", "Фото одобрено") }
            .onFailure { mutableState.value = mutableState.value.copy(saving = false, message = it.message ?: "Ошибка одобрения фото") }
    }

    fun updateReason(reason: String) {
        mutableState.value = mutableState.value.copy(rejectReason = reason)
    }

    /** Rejects the photo of the open dialog with the typed reason. */
    fun savePhotos() {
        val photoId = mutableState.value.photoId ?: return
        val reason = mutableState.value.rejectReason.trim()
        if (reason.isEmpty()) return
        mutableState.value = mutableState.value.copy(saving = true)
        viewModelScope.launch {
            teamRepository.rejectPhoto(photoId, reason)
                .onSuccess {
                    mutableState.value = mutableState.value.copy(showRejectDialog = false, photoId = null, rejectReason = "")
                    mark(photoId, "rejected", "Фото отклонено")
                }
                .onFailure { mutableState.value = mutableState.value.copy(saving = false, message = it.message ?: "Ошибка отклонения фото") }
        }
    }

    fun cancelReject() {
        mutableState.value = mutableState.value.copy(showRejectDialog = false, photoId = null, rejectReason = "")
    }

    private fun mark(photoId: String, status: String, message: String) {
        mutableState.value = mutableState.value.copy(
            saving = false,
            message = message,
            photos = mutableState.value.photos.map { if (it.id == photoId) it.copy(status = status) else it },
        )
    }
}
