package app.work.repository

import android.content.Context
import app.remote.dto.FinishShiftRequest
import app.remote.dto.FinishShiftResponse
import app.remote.dto.ShiftDetailResponse
import app.remote.dto.StartShiftRequest
import app.session.PreferencesStore
import app.shift.dao.PhotoDao
import app.shift.dao.ShiftDao
import com.talvitor.work.data.remote.api.PhotoApi
import com.talvitor.work.data.remote.api.ShiftApi
import retrofit2.Response

/**
 * The installer's shift on the server (DI case 22; the view models know it as the shift
 * repository): start, finish, the active shift, history, one shift and its photos.
 */
class SettingsStore(
    val shiftApi: ShiftApi,
    val shiftDao: ShiftDao,
    val photoDao: PhotoDao,
    val prefs: PreferencesStore,
    val context: Context,
    val photoApi: PhotoApi,
) {
    suspend fun startShift(siteObjectId: String?, startedAt: String = nowIso()): Result<ShiftData> = apiResult {
        shiftApi.startShift(StartShiftRequest(siteObjectId = siteObjectId, startedAt = startedAt))
    }.map { ShiftData(it.id, it.startAt, it.status, siteObjectId) }

    suspend fun finishShift(shiftId: String, finishAt: String?): Result<FinishShiftResponse> = apiResult {
        shiftApi.finishShift(FinishShiftRequest(shiftId, finishAt, finishAt != null))
    }

    /** Success with null when the user has no active shift. */
    suspend fun getActiveShift(): Result<ShiftData?> = runCatching {
        val response = shiftApi.getActiveShift()
        if (!response.isSuccessful) throw ApiException(response)
        response.body()?.let { ShiftData(it.id, it.startAt, it.status) }
    }

    suspend fun getShiftHistory(page: Int, pageSize: Int): Result<List<ShiftHistoryData>> = apiResult {
        shiftApi.getShiftHistory(page, pageSize)
    }.map { body ->
        body.items.map {
            ShiftHistoryData(it.id, it.startAt, it.endAt, it.status, it.durationHours?.let { h -> (h * 60).toInt() }, it.earnings, it.photosCount)
        }
    }

    suspend fun getShift(shiftId: String): Result<ShiftDetailResponse> = apiResult { shiftApi.getShift(shiftId, null) }

    suspend fun getShiftPhotos(shiftId: String): Result<List<ShiftPhotoData>> = apiResult {
        shiftApi.getShiftPhotos(shiftId)
    }.map { list -> list.map { it.toData() } }

    /** The user's own photos of all shifts (the gallery), newest first, at most [limit]. */
    suspend fun getPhotos(limit: Int): Result<List<ShiftPhotoData>> =
        apiResult { photoApi.getMyPhotos() }.map { list -> list.take(limit).map { it.toData() } }
}

/** An unsuccessful HTTP answer, with the server's error text when it sent one. */
class ApiException(response: Response<*>) :
    Exception("HTTP ${response.code()}: ${response.errorBody()?.string() ?: response.message()}")

/** Runs the call; a non-2xx answer or an empty body is a failure. */
suspend fun <T> apiResult(call: suspend () -> Response<T>): Result<T> = runCatching {
    val response = call()
    if (!response.isSuccessful) throw ApiException(response)
    response.body() ?: throw ApiException(response)
}

fun nowIso(): String = java.time.OffsetDateTime.now().format(java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME)

fun app.remote.dto.ShiftPhotoResponse.toData() = ShiftPhotoData(
    id, shift_id, hour_label, status, comment, photo_url, created_at, aiComment, aiScore, aiCategory,
    cabinetNumber, windowTitle, stage, siteObjectName, siteObjectAddress,
)
