package app.work.repository

import app.session.PreferencesStore
import app.shift.dao.PhotoDao
import com.talvitor.work.data.remote.api.PhotoApi
import com.talvitor.work.data.remote.api.ShiftApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/** The installer's photos on the server (DI case 73; the view models know it as the photos repository). */
class ContentLoader(
    val photoApi: PhotoApi,
    val shiftApi: ShiftApi,
    val photoDao: PhotoDao,
    val prefs: PreferencesStore,
) {
    suspend fun uploadPhoto(file: File, shiftId: String, hourLabel: String, comment: String?): Result<ShiftPhotoData> = apiResult {
        val text = "text/plain".toMediaType()
        photoApi.uploadPhoto(
            MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/jpeg".toMediaType())),
            shiftId.toRequestBody(text),
            hourLabel.toRequestBody(text),
            comment?.toRequestBody(text),
        )
    }.map { it.toData() }

    suspend fun getMyPhotos(): Result<List<ShiftPhotoData>> = apiResult { photoApi.getMyPhotos() }.map { list -> list.map { it.toData() } }

    suspend fun getShiftPhotos(shiftId: String): Result<List<ShiftPhotoData>> =
        apiResult { shiftApi.getShiftPhotos(shiftId) }.map { list -> list.map { it.toData() } }
}
