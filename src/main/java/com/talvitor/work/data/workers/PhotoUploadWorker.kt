package com.talvitor.work.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.session.PreferencesStore
import app.shift.dao.PhotoDao
import app.work.repository.ContentLoader
import com.talvitor.work.data.local.database.entities.PhotoEntity
import kotlinx.coroutines.flow.first
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import worker.continuation.PhotoUploadEntityContinuation
import worker.continuation.PhotoUploadFileContinuation
import worker.continuation.PhotoUploadLoopContinuation
import worker.continuation.PhotoUploadSendContinuation
import worker.continuation.PhotoUploadStartContinuation

/**
 * Uploads the signed-in user's photos kept on the device and not yet uploaded, oldest first, and
 * marks each one uploaded. Nothing runs while the user paused uploads; no connection ends the run
 * and WorkManager retries it.
 */
class PhotoUploadWorker(
    context: Context,
    params: WorkerParameters,
    private val photoDao: PhotoDao,
    private val photos: ContentLoader,
    private val prefs: PreferencesStore,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = suspendCoroutineUninterceptedOrReturn { continuation ->
        @Suppress("UNCHECKED_CAST") val caller = continuation as Continuation<Any?>
        if (caller is PhotoUploadStartContinuation && caller.stateFlags < 0) {
            caller.stateFlags -= Int.MIN_VALUE
            resumed(caller.result)
        } else runIn(PhotoUploadStartContinuation(this, caller)) {
            if (isPaused && System.currentTimeMillis() < pauseUntil) return@runIn Result.success()
            if (isUploading) return@runIn Result.success()
            isUploading = true
            try {
                suspendCoroutineUninterceptedOrReturn<Any?> { uploadPending(it) }
                Result.success()
            } catch (e: IOException) {
                Result.retry()
            } finally {
                isUploading = false
            }
        }
    }

    /** The owner's photos still to upload, sent in turn; returns how many were uploaded. */
    fun uploadPending(continuation: Continuation<Any?>): Any? {
        if (continuation is PhotoUploadLoopContinuation && continuation.stateFlags < 0) {
            continuation.stateFlags -= Int.MIN_VALUE
            return resumed(continuation.result)
        }
        val frame = PhotoUploadLoopContinuation(this, continuation)
        return runIn(frame) {
            val owner = prefs.currentUserId() ?: return@runIn 0
            val pending = photoDao.observePendingPhotos(owner).first()
            frame.count = pending.size
            suspendCoroutineUninterceptedOrReturn<Any?> { sendPhotos(pending, it) }
        }
    }

    /**
     * Sends the photos of [state] (a list of PhotoEntity) that can go now: their shift is on the
     * server (not "local-") and the file is still there. Returns how many were uploaded.
     */
    fun sendPhotos(state: Any?, continuation: Continuation<Any?>): Any? {
        if (continuation is PhotoUploadSendContinuation && continuation.stateFlags < 0) {
            continuation.stateFlags -= Int.MIN_VALUE
            return resumed(continuation.result)
        }
        val frame = PhotoUploadSendContinuation(this, continuation)
        @Suppress("UNCHECKED_CAST") val ready = (state as List<PhotoEntity>)
            .filter { !it.shiftId.startsWith("local-") && it.localPath != null && File(it.localPath).exists() }
        frame.photos = ready
        return runIn(frame) { suspendCoroutineUninterceptedOrReturn<Any?> { uploadEntities(ready, it) } }
    }

    /** Uploads each photo of [state] in turn; returns how many the server took. */
    fun uploadEntities(state: Any?, continuation: Continuation<Any?>): Any? {
        if (continuation is PhotoUploadEntityContinuation && continuation.stateFlags < 0) {
            continuation.stateFlags -= Int.MIN_VALUE
            return resumed(continuation.result)
        }
        val frame = PhotoUploadEntityContinuation(this, continuation)
        frame.photoIterator = (state as List<*>).iterator()
        return runIn(frame) {
            var uploaded = 0
            while (frame.photoIterator.hasNext()) {
                frame.photo = frame.photoIterator.next() as PhotoEntity
                frame.index++
                if (suspendCoroutineUninterceptedOrReturn<Any?> { uploadFile(frame.photo, it) } == true) uploaded++
            }
            uploaded
        }
    }

    /**
     * Uploads one photo ([state], a PhotoEntity) to its shift and marks it uploaded with the server's
     * URL. Returns true when uploaded, false when the server refused it; no connection is thrown.
     */
    fun uploadFile(state: Any?, continuation: Continuation<Any?>): Any? {
        if (continuation is PhotoUploadFileContinuation && continuation.stateFlags < 0) {
            continuation.stateFlags -= Int.MIN_VALUE
            return resumed(continuation.result)
        }
        val frame = PhotoUploadFileContinuation(this, continuation)
        val photo = state as PhotoEntity
        return runIn(frame) {
            val sent = photos.uploadPhoto(File(photo.localPath!!), photo.shiftId, photo.hourLabel, photo.comment)
                .getOrElse { if (it is IOException) throw it else return@runIn false }
            frame.uploadUrl = sent.photoUrl
            photoDao.markUploaded(sent.photoUrl, photo.id, photo.ownerUserId)
            true
        }
    }

    companion object {
        /** True while a run goes on. */
        @JvmField
        @Volatile
        var isUploading = false

        /** Set by the user's pause of uploads, until [pauseUntil] (epoch ms). */
        @JvmField
        @Volatile
        var isPaused = false

        @JvmField
        @Volatile
        var pauseUntil = 0L
    }
}
