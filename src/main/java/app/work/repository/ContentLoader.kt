package app.work.repository

import app.session.PreferencesStore
import app.shift.dao.PhotoDao
import com.talvitor.work.data.remote.api.PhotoApi
import com.talvitor.work.data.remote.api.ShiftApi
import com.talvitor.work.data.workers.resumed
import com.talvitor.work.data.workers.runIn
import java.io.File
import kotlin.coroutines.Continuation
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** The installer's photos on the server (DI case 73; the view models know it as the photos repository). */
class ContentLoader(
    val photoApi: PhotoApi,
    val shiftApi: ShiftApi,
    val photoDao: PhotoDao,
    val prefs: PreferencesStore,
) {
    // Steps over the user's photos (their frames: BSerialResumeState, DIteratorResumeState).
    /** The id of the user's newest photo, or null; takes [continuation] as its frame (no Kotlin caller). */
    @JvmName("\$pickOne")
    fun pickOne(continuation: Continuation<Any?>): java.io.Serializable? {
        if (continuation is BSerialResumeState && continuation.state < 0) {
            continuation.state -= Int.MIN_VALUE
            return resumed(continuation.result) as java.io.Serializable?
        }
        return runIn(BSerialResumeState(this, continuation)) { getMyPhotos().getOrThrow().firstOrNull()?.id } as java.io.Serializable?
    }

    @JvmName("\$refresh")
    suspend fun refresh(shiftId: String?): Result<List<ShiftPhotoData>> = if (shiftId == null) getMyPhotos() else getShiftPhotos(shiftId)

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
