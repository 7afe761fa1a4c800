package com.talvitor.work.presentation.screens.photo_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.photo.LoadPhotoCoroutine
import app.photo.PhotoResult
import app.photo.RoleSwitcherState
import com.talvitor.work.data.remote.api.PhotoApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** One shift photo: its image, status, hour, note and time. */
class PhotoDetailViewModel(val photoApi: PhotoApi) : ViewModel() {
    val uiState = MutableStateFlow<PhotoResult>(RoleSwitcherState)

    fun load(photoId: String) {
        viewModelScope.launch { LoadPhotoCoroutine(this@PhotoDetailViewModel, photoId).load() }
    }
}
