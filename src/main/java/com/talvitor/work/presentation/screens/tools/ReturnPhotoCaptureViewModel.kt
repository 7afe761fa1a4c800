/*
 * Uploads a return photo: upload marks the state as uploading and hands the file to
 * PhotoUploadCoroutine in viewModelScope.
 */
package com.talvitor.work.presentation.screens.tools

import androidx.lifecycle.ViewModel
import com.talvitor.work.data.remote.api.ToolsApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.tools.ui2.ReturnPhotoCaptureState
import app.tools.ui2.PhotoUploadCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.io.File

@HiltViewModel
class ReturnPhotoCaptureViewModel @Inject constructor(
    val toolsApi: ToolsApi
) : ViewModel() {

    val mutableState = MutableStateFlow(ReturnPhotoCaptureState(null, null, false, null))
    val state: StateFlow<ReturnPhotoCaptureState> = mutableState.asStateFlow()

    /** Uploads the photo just taken; its URL lands in photoUrl. */
    fun upload(photo: File) {
        // The reset happens before launch, so the screen drops the old URL and shows the upload as
        // running at once. PhotoUploadCoroutine receives only the file.
        mutableState.value = mutableState.value.copy(isUploading = true, error = null, photoUrl = null)
        viewModelScope.launch { PhotoUploadCoroutine(photo) }
    }

}
