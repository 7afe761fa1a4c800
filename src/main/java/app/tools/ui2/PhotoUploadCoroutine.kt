/*
 * Sends a photo file to toolsApi as a multipart part named "photo" with a JPEG media type, then
 * writes the outcome into the view model's mutableState. Success, a failed response and a thrown
 * exception each clear isUploading. Success stores photoUrl, and the two failure paths set error
 * text instead.
 */
package app.tools.ui2

import com.talvitor.work.presentation.screens.tools.ReturnPhotoCaptureViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Загружает фото на сервер.
 */
internal suspend fun ReturnPhotoCaptureViewModel.PhotoUploadCoroutine(photoFile: File) {
    try {
        val requestFile = photoFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData(
            "photo",
            photoFile.name,
            requestFile
        )
        val response = toolsApi.uploadToolPhoto(part)
        val body = response.body()
        // A successful response with an empty body still goes to the failure branch and reports
        // its HTTP code.
        if (response.isSuccessful && body != null) {
            mutableState.value = mutableState.value.copy(
                photoUrl = body.photoUrl,
                isUploading = false
            )
        } else {
            mutableState.value = mutableState.value.copy(
                isUploading = false,
                error = "Загрузка не удалась (HTTP ${response.code()})"
            )
        }
    } catch (e: Exception) {
        // Network and file errors end up here, and the exception message is placed straight into
        // the error text.
        mutableState.value = mutableState.value.copy(
            isUploading = false,
            error = "Ошибка загрузки: ${e.message}"
        )
    }
}
