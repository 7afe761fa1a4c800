package com.talvitor.work.presentation.screens.gallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gallery.screen.PhotoGalleryUiState
import app.gallery.screen.loadPhotos
import app.work.repository.SettingsStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The installer's photos grouped by shift, newest shift first (see [loadPhotos]). */
class PhotoGalleryViewModel(val shiftRepository: SettingsStore) : ViewModel() {
    val _uiState = MutableStateFlow(PhotoGalleryUiState(emptyList(), isLoading = true, errorMessage = null))
    val state: StateFlow<PhotoGalleryUiState> = _uiState
    val _isRefreshing = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isRefreshing

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch { loadPhotos() }
    }
}
