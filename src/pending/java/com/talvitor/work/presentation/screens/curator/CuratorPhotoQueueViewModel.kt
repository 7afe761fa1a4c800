package com.talvitor.work.presentation.screens.curator

import app.curator.ui.PhotoQueueLoader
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

    private val _loading = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    private val _selectedItem = MutableStateFlow<PhotoItem?>(null)
    val selectedItem: StateFlow<PhotoItem?> = _selectedItem.asStateFlow()

    private val _filter = MutableStateFlow<Set<String>>(emptySet())
    val filter: StateFlow<Set<String>> = _filter.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    fun loadPhotos() {
        viewModelScope.launch {
            PhotoQueueLoader(this@CuratorPhotoQueueViewModel).execute()
        }
    }
}
