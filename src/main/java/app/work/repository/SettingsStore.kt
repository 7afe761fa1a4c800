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
import com.talvitor.work.data.workers.resumed
import com.talvitor.work.data.workers.runIn
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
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
    /** The user's active shift on the server (ShiftEndVerifier, FetchFlagContinuation's fetch). */
    suspend fun getShiftMe(): Result<ShiftData?> = getActiveShift()

    /** The user's active shift on the server; [force] asks past what is kept (the server is always asked). */
    suspend fun fetch(force: Boolean): Result<ShiftData?> = getActiveShift()

    /** The signed-in user's stored preferences (AccountChangeCheck compares the session through them). */
    val preferences: PreferencesStore get() = prefs

    /** The signed-in user's login, as saved at sign-in. */
    val username: String? get() = prefs.prefs.getString(prefs.keyLogin, null)

    // Steps of the shift store (their frames: JTwoResumeState … SerialIndexResumeState).
    /** The shifts of one history page; takes [continuation] as its frame (no Kotlin caller). */
    @JvmName("\$fetchAll")
    fun fetchAll(page: Int?, continuation: Continuation<Any?>): java.io.Serializable? {
        if (continuation is KSerialResumeState && continuation.state < 0) {
            continuation.state -= Int.MIN_VALUE
            return resumed(continuation.result) as java.io.Serializable?
        }
        return runIn(KSerialResumeState(this, continuation)) { ArrayList(getShiftHistory(page ?: 1, 20).getOrThrow()) } as java.io.Serializable?
    }

    /** The newest [limit] photos; takes [continuation] as its frame (no Kotlin caller). */
    @JvmName("\$fetchRoutes")
    fun fetchRoutes(limit: Int, continuation: Continuation<Any?>): java.io.Serializable? {
        if (continuation is SerialIndexResumeState && continuation.state < 0) {
            continuation.state -= Int.MIN_VALUE
            return resumed(continuation.result) as java.io.Serializable?
        }
        return runIn(SerialIndexResumeState(this, continuation)) { ArrayList(getPhotos(limit).getOrThrow()) } as java.io.Serializable?
    }

    /** A page of the history by page and size; takes [continuation] as its frame (no Kotlin caller). */
    @JvmName("\$routeToRoute")
    fun routeToRoute(page: Int, pageSize: Int, continuation: Continuation<Any?>): java.io.Serializable? {
        if (continuation is JTwoResumeState && continuation.state < 0) {
            continuation.state -= Int.MIN_VALUE
            return resumed(continuation.result) as java.io.Serializable?
        }
        return runIn(JTwoResumeState(this, continuation)) { ArrayList(getShiftHistory(page, pageSize).getOrThrow()) } as java.io.Serializable?
    }

    /** A shift by id. */
    @JvmName("\$getKey")
    suspend fun getKey(shiftId: String?, key: String?, title: String?, body: String?): Result<ShiftDetailResponse> = getShift(shiftId.orEmpty())

    /** Finishes a shift at the given time. */
    @JvmName("\$putKey")
    suspend fun putKey(shiftId: String?, finishAt: String?, title: String?, body: String?): Result<FinishShiftResponse> =
        finishShift(shiftId.orEmpty(), finishAt)

    suspend fun startShift(siteObjectId: String?, startedAt: String = nowIso()): Result<ShiftData> = apiResult {
        shiftApi.startShift(StartShiftRequest(siteObjectId = siteObjectId, startedAt = startedAt))
    }.map { ShiftData(it.id, it.startAt, it.status, siteObjectId) }

    /** Finishes the shift now (the shift bar's end step). */
    suspend fun endShift(shiftId: String): Result<FinishShiftResponse> = finishShift(shiftId, nowIso())

    suspend fun finishShift(shiftId: String, finishAt: String?): Result<FinishShiftResponse> = apiResult {
        shiftApi.finishShift(FinishShiftRequest(shiftId, finishAt, finishAt != null))
    }

    /** Success with null when the user has no active shift. */
    suspend fun getActiveShift(): Result<ShiftData?> = runCatching {
        val response = shiftApi.getActiveShift()
        if (!response.isSuccessful) throw ApiException(response)
        response.body()?.let { ShiftData(it.id, it.startAt, it.status, it.siteObjectId) }
    }

    suspend fun getShiftHistory(page: Int, pageSize: Int): Result<List<ShiftHistoryData>> = apiResult {
        shiftApi.getShiftHistory(page, pageSize)
    }.map { body ->
        body.items.map {
            ShiftHistoryData(it.id, it.startAt, it.endAt, it.status, it.durationHours?.let { h -> (h * 60).toInt() }, it.earnings, it.photosCount)
        }
    }

    suspend fun getShift(shiftId: String): Result<ShiftDetailResponse> = apiResult { shiftApi.getShift(shiftId, null) }

    // The worker shift's server steps (app.screens2.ShiftRepository).
    suspend fun loadShiftDetails(shiftId: String): Result<ShiftDetailResponse> = getShift(shiftId)

    /** The user's open shift as the server holds it. */
    suspend fun loadDictionaries(): Result<ShiftData?> = getActiveShift()

    /** The worker's state at facility [productionId]: the server derives it from the open shift. */
    suspend fun submitWorkerStatus(productionId: String?): Result<ShiftData?> = getActiveShift()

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

/** Runs the call; a non-2xx answer or an empty body is a failure, a cancellation is rethrown. */
suspend fun <T> apiResult(call: suspend () -> Response<T>): Result<T> = runCatching {
    val response = call()
    if (!response.isSuccessful) throw ApiException(response)
    response.body() ?: throw ApiException(response)
}.onFailure { if (it is CancellationException) throw it }

fun nowIso(): String = java.time.OffsetDateTime.now().format(java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME)

fun app.remote.dto.ShiftPhotoResponse.toData() = ShiftPhotoData(
    id, shift_id, hour_label, status, comment, photo_url, created_at, aiComment, aiScore, aiCategory,
    cabinetNumber, windowTitle, stage, siteObjectName, siteObjectAddress,
)
