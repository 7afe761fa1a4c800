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
import app.sync.SyncChannels
import app.sync.SyncFlushContinuation
import app.sync.SyncGroupContinuation
import app.sync.SyncLoopContinuation
import app.sync.SyncPendingActionsContinuation
import app.sync.SyncUploadContinuation
import app.sync.UploadPhoto
import app.sync.shiftId
import app.work.repository.ContentLoader
import app.work.repository.PauseRepository
import app.work.repository.SettingsStore
import com.talvitor.work.data.local.database.entities.PendingActionEntity
import com.talvitor.work.data.workers.resumed
import com.talvitor.work.data.workers.runIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import java.io.File
import java.io.IOException
import java.time.Instant
import java.time.ZoneId
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Sends the actions queued while offline (unique work "pending_sync"), oldest first, each at the
 * time it was taken. A sent action leaves the queue; no connection stops the run and WorkManager
 * retries it; an action the server refuses stays in the queue, shown on the pending screen.
 * The steps run through their app/sync continuation frames: doWork (SyncLoopContinuation, one run
 * at a time under SyncChannels.syncChannel), syncPendingActions, syncFlush, syncGroup, syncUpload.
 */
class PendingSyncWorker(
    context: Context,
    params: WorkerParameters,
    internal val pendingActionDao: PendingActionDao,
    private val json: Json,
    private val shifts: SettingsStore,
    private val pauses: PauseRepository,
    private val photos: ContentLoader,
) : CoroutineWorker(context, params) {

    /** The queue time of the first action of each shift that the server refused in this run. */
    private val refusedShifts = ConcurrentHashMap<String, Long>()

    override suspend fun doWork(): Result = suspendCoroutineUninterceptedOrReturn { continuation ->
        @Suppress("UNCHECKED_CAST") val caller = continuation as Continuation<Any?>
        if (caller is SyncLoopContinuation && caller.label < 0) {
            caller.label -= Int.MIN_VALUE
            resumed(caller.input)
        } else {
            val frame = SyncLoopContinuation(this, caller)
            runIn(frame) {
                frame.channel = SyncChannels.syncChannel
                frame.channel.withLock {
                    frame.stepResult = suspendCoroutineUninterceptedOrReturn<Any?> { syncPendingActions(it) }
                }
                frame.stepResult
            }
        }
    }

    /** Sends the queue of the action types in [SYNC_ACTIONS], oldest first; returns the worker's Result. */
    fun syncPendingActions(continuation: Continuation<Any?>): Any? {
        if (continuation is SyncPendingActionsContinuation && continuation.label < 0) {
            continuation.label -= Int.MIN_VALUE
            return resumed(continuation.result)
        }
        val frame = SyncPendingActionsContinuation(this, continuation)
        return runIn(frame) {
            frame.pendingIterator = pendingActionDao.observePendingActions().first().iterator()
            while (frame.pendingIterator.hasNext()) {
                frame.pendingAction = frame.pendingIterator.next() as PendingActionEntity
                frame.index++
                frame.actionType = frame.pendingAction.actionType
                if (frame.actionType !in SYNC_ACTIONS) continue
                frame.actionId = frame.pendingAction.id.toString()
                frame.userId = frame.pendingAction.ownerUserId
                frame.payload = frame.pendingAction.payloadJson
                frame.timestamp = frame.pendingAction.createdAt
                frame.current = try {
                    suspendCoroutineUninterceptedOrReturn<Any?> {
                        syncFlush(frame.payload, frame.actionId, frame.timestamp, frame.pendingAction.retries > 0, frame.userId, null, it)
                    }
                } catch (e: IOException) {
                    return@runIn Result.retry()
                }
            }
            Result.success()
        }
    }

    /**
     * One queued action ([payload], its JSON): decoded and sent through [syncGroup]; once the server
     * took it, [syncUpload] takes it off the queue. Returns true when it was sent; no connection is
     * thrown on; an action that cannot be read or that the server refused stays (false).
     */
    fun syncFlush(
        payload: String?, actionId: String?, timestamp: Long, isRetry: Boolean, userId: String?, onDone: (() -> Unit)?,
        continuation: Continuation<Any?>,
    ): Any? {
        if (continuation is SyncFlushContinuation && continuation.label < 0) {
            continuation.label -= Int.MIN_VALUE
            return resumed(continuation.result)
        }
        val frame = SyncFlushContinuation(this, continuation)
        frame.payload = payload
        frame.actionId = actionId
        frame.timestamp = timestamp
        frame.isRetry = isRetry
        frame.userId = userId
        frame.onDone = onDone
        frame.activeWorker = this
        return runIn(frame) {
            val action = runCatching { json.decodeFromString(PendingAction.serializer(), frame.payload) }.getOrNull() ?: return@runIn false
            val sent = suspendCoroutineUninterceptedOrReturn<Any?> { syncGroup(action, frame.actionId, frame.userId, it) } as kotlin.Result<*>
            sent.exceptionOrNull()?.let { if (it is IOException) throw it }
            if (sent.isFailure) {
                action.shiftId()?.let { refusedShifts.putIfAbsent(it, frame.timestamp) }
                return@runIn false
            }
            suspendCoroutineUninterceptedOrReturn<Any?> {
                frame.activeWorker.syncUpload(frame.actionId, frame.timestamp, frame.isRetry, frame.userId, onDone, it)
            }
            true
        }
    }

    /** Sends [action] ([actionId] of [userId]'s queue) through the API of its kind; returns the kotlin.Result of the call. */
    fun syncGroup(action: Any?, actionId: Any?, userId: Any?, continuation: Continuation<Any?>): Any? {
        if (continuation is SyncGroupContinuation && continuation.label < 0) {
            continuation.label -= Int.MIN_VALUE
            return resumed(continuation.result)
        }
        val frame = SyncGroupContinuation(this, continuation)
        frame.activeWorker = this
        return runIn(frame) { frame.activeWorker.send(action as PendingAction) }
    }

    /** The action [actionId], sent, leaves the queue; [onDone] runs after. */
    fun syncUpload(
        actionId: String?, timestamp: Long, isRetry: Boolean, userId: String?, onDone: (() -> Unit)?,
        continuation: Continuation<Any?>,
    ): Any? {
        if (continuation is SyncUploadContinuation && continuation.label < 0) {
            continuation.label -= Int.MIN_VALUE
            return resumed(continuation.result)
        }
        val frame = SyncUploadContinuation(this, continuation)
        frame.actionId = actionId
        frame.timestamp = timestamp
        frame.isRetry = isRetry
        frame.userId = userId
        frame.onDone = onDone
        frame.activeWorker = this
        return runIn(frame) {
            frame.activeWorker.pendingActionDao.deleteById(frame.actionId!!.toLong())
            onDone?.invoke()
            Unit
        }
    }

    /**
     * True when an action of [shiftId] queued before [timestamp] was refused by the server in this
     * run ([actionId] is the queued action asking).
     */
    fun checkAction(actionId: String, shiftId: String, timestamp: Long): Boolean =
        refusedShifts[shiftId]?.let { it < timestamp } ?: false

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
