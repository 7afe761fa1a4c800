/*
 * Uploads each selected photo as a multipart JPEG part, collects the URLs the server returns, then
 * asks the repository to create a report for the user with those URLs. It sets the view model's
 * loading flag for the whole run and writes any failure into its error state. On success it
 * reloads reports and stats.
 */
package coordinator

import android.net.Uri
import android.util.Log
import com.talvitor.work.data.remote.dto.coordinator.CreateReportRequest
import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel
import java.util.ArrayList
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun createReportWithPhotos(
    viewModel: CoordinatorViewModel,
    userId: String,
    photoUris: List<Uri>
) {
    viewModel._isLoading.value = true

    try {
        val urls = ArrayList<String>()
        for (uri in photoUris) {
            // A failure on one photo is logged and skipped, so three URIs with one failed upload
            // still produce a report with two URLs.
            try {
                val file = viewModel.uriToFile(uri)
                // When the URI cannot be turned into a file, that photo is left out without any
                // log entry.
                if (file != null) {
                    try {
                        val body = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                        val part = MultipartBody.Part.createFormData("photo", file.name, body)
                        val uploadResponse = viewModel.chatApi.uploadChatPhoto(part)
                        if (uploadResponse.isSuccessful) {
                            uploadResponse.body()?.let { urls.add(it.photoUrl) }
                        }
                    } finally {
                        // The temporary file is deleted once the upload call ends, whether or not
                        // the server accepted the upload or the call threw.
                        file.delete()
                    }
                }
            } catch (e: Exception) {
                Log.e("CoordinatorVM", "Ошибка загрузки фото: ${e.message}", e)
            }
        }

        // The report is requested even when no photo uploaded, in which case urls is empty.
        val result = viewModel.repository.createReport(
            CreateReportRequest(userId, photoUrls = urls)
        )
        result.onSuccess {
            viewModel.loadReports()
            viewModel.loadStats()
        }
        // A failed Result puts its exception message into the error state; success leaves the
        // error untouched.
        result.exceptionOrNull()?.let { viewModel._error.value = it.message }
    } catch (e: Exception) {
        viewModel._error.value = "Ошибка создания отчёта: ${e.message}"
    } finally {
        // Runs in finally, so loading is cleared even when report creation throws.
        viewModel._isLoading.value = false
    }
}
