package com.talvitor.work.presentation.screens.foreman.photos

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.foreman.photos.ApprovePhotoCoroutine
import app.foreman.photos.ForemanPhotosState
import app.foreman.photos.RejectPhotoCoroutine
import app.foreman.photos.ViewModelActionLambda
import app.foreman.photos.ViewModelUpdateLambda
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
    /** The screen's state; the first-commit reject step (ActionDispatcher 20) writes its error here. */
    val state: MutableStateFlow<ForemanPhotosState> get() = mutableState

    init {
        viewModelScope.launch { loadPhotos() }
    }

    suspend fun loadPhotos() {
        mutableState.value = mutableState.value.copy(loading = true)
        teamRepository.getPhotos()
            .onSuccess { mutableState.value = mutableState.value.copy(loading = false, photos = it) }
            .onFailure { mutableState.value = mutableState.value.copy(loading = false, message = it.message ?: "Ошибка загрузки фото") }
    }

    fun setFilter(filter: PhotoStatusFilter) = ViewModelUpdateLambda(this, 0)(filter)

    /** Opens the reject dialog for the photo. */
    fun selectPhoto(photoId: String) {
        mutableState.value = mutableState.value.copy(showRejectDialog = true, photoId = photoId, rejectReason = "")
    }

    /** The card's approve action. */
    fun togglePhoto(photoId: String) {
        viewModelScope.launch { approvePhoto(photoId) }
    }

    suspend fun approvePhoto(photoId: String) = ApprovePhotoCoroutine(this, photoId)()

    fun updateReason(reason: String) = ViewModelUpdateLambda(this, 1)(reason)

    /** Rejects the photo of the open dialog with the typed reason. */
    fun savePhotos() {
        val photoId = mutableState.value.photoId ?: return
        val reason = mutableState.value.rejectReason.trim()
        if (reason.isEmpty()) return
        viewModelScope.launch { RejectPhotoCoroutine(this@ForemanPhotosViewModel, photoId, reason)() }
    }

    fun cancelReject() = ViewModelActionLambda(this, 1)()

    /** Rejects [photoId] with [reason] (ActionDispatcher 20). */
    suspend fun rejectPhoto(photoId: String, reason: String) = RejectPhotoCoroutine(this, photoId, reason)()
}
