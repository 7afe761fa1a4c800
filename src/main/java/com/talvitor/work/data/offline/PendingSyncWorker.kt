package com.talvitor.work.data.offline

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.shift.dao.PendingActionDao
import app.sync.EndIdle
import app.sync.EndPause
import app.sync.FinishShift
import app.sync.PendingAction
import app.sync.StartIdle
import app.sync.StartPause
import app.sync.StartShift
import app.sync.UploadPhoto
import app.work.repository.ContentLoader
import app.work.repository.PauseRepository
import app.work.repository.SettingsStore
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import java.io.File
import java.io.IOException
import java.time.Instant
import java.time.ZoneId

/**
 * Sends the actions queued while offline (unique work "pending_sync"), oldest first, each at the
 * time it was taken. A sent action leaves the queue; no connection stops the run and WorkManager
 * retries it; an action the server refuses stays in the queue, shown on the pending screen.
 */
class PendingSyncWorker(
    context: Context,
    params: WorkerParameters,
    private val dao: PendingActionDao,
    private val json: Json,
    private val shifts: SettingsStore,
    private val pauses: PauseRepository,
    private val photos: ContentLoader,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        for (entity in dao.observePendingActions().first()) {
            if (entity.actionType !in SYNC_ACTIONS) continue
            val action = runCatching { json.decodeFromString(PendingAction.serializer(), entity.payloadJson) }.getOrNull() ?: continue
            val sent = send(action)
            if (sent.exceptionOrNull() is IOException) return Result.retry()
            if (sent.isSuccess) dao.deleteById(entity.id)
        }
        return Result.success()
    }

    private suspend fun send(action: PendingAction): kotlin.Result<Any?> = when (action) {
        is StartShift -> shifts.startShift(action.siteObjectId, iso(action.createdAt))
        is FinishShift -> shifts.finishShift(action.shiftId, iso(action.createdAt))
        is StartPause -> pauses.startPause(action.shiftId, action.reason)
        is EndPause -> pauses.endPause(action.shiftId)
        is StartIdle -> pauses.startIdle(action.shiftId, action.reason)
        is EndIdle -> pauses.endIdle(action.shiftId)
        is UploadPhoto -> photos.uploadPhoto(File(action.localFilePath), action.shiftId, action.hourLabel ?: "", action.comment)
        else -> kotlin.Result.success(null)
    }

    private fun iso(millis: Long): String = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toOffsetDateTime().toString()

    companion object {
        /** The action types this worker sends. */
        @JvmField
        val SYNC_ACTIONS: Set<String> = setOf("StartShift", "FinishShift", "StartPause", "EndPause", "StartIdle", "EndIdle", "UploadPhoto")
    }
}
