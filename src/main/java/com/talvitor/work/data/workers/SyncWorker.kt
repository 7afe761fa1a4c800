package com.talvitor.work.data.workers

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.session.PreferencesStore
import app.shift.dao.PhotoDao
import app.shift.dao.ShiftDao
import app.work.repository.SettingsStore
import app.work.repository.ShiftData
import com.talvitor.work.data.local.database.entities.ShiftEntity
import com.talvitor.work.data.local.database.entities.ShiftIdMappingEntity
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import worker.continuation.SyncFetchContinuation
import worker.continuation.SyncPullContinuation
import worker.continuation.SyncPushContinuation
import worker.continuation.SyncShiftContinuation
import worker.continuation.SyncStepContinuation

/**
 * Brings the shifts kept on the device and the server together (unique work "shift_sync"): each
 * shift started or finished while the server could not be reached (syncStatus "pending") is sent,
 * a "local-" shift moving to the id the server gives it, with its photos; then the server's active
 * shift is written to the device. No connection ends the run and WorkManager retries it.
 */
class SyncWorker(
    context: Context,
    params: WorkerParameters,
    private val shifts: SettingsStore,
    private val shiftDao: ShiftDao,
    private val photoDao: PhotoDao,
    private val prefs: PreferencesStore,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = suspendCoroutineUninterceptedOrReturn { continuation ->
        @Suppress("UNCHECKED_CAST") val caller = continuation as Continuation<Any?>
        if (caller is SyncStepContinuation && caller.stateFlags < 0) {
            caller.stateFlags -= Int.MIN_VALUE
            resumed(caller.result)
        } else runIn(SyncStepContinuation(this, caller)) {
            // One run at a time: a kick while a run goes on is left to that run.
            if (!isSyncing.compareAndSet(false, true)) return@runIn Result.success()
            try {
                suspendCoroutineUninterceptedOrReturn<Any?> { syncShifts(it) }
                suspendCoroutineUninterceptedOrReturn<Any?> { pullData(null, it) }
                Result.success()
            } catch (e: IOException) {
                Result.retry()
            } finally {
                isSyncing.set(false)
            }
        }
    }

    /** Sends every pending shift, oldest first; returns how many the server took. */
    fun syncShifts(continuation: Continuation<Any?>): Any? {
        if (continuation is SyncShiftContinuation && continuation.stateFlags < 0) {
            continuation.stateFlags -= Int.MIN_VALUE
            return resumed(continuation.result)
        }
        val frame = SyncShiftContinuation(this, continuation)
        return runIn(frame) {
            var sent = 0
            frame.shiftIterator = shiftDao.findPendingShifts().iterator()
            while (frame.shiftIterator.hasNext()) {
                frame.shift = frame.shiftIterator.next() as ShiftEntity
                if (suspendCoroutineUninterceptedOrReturn<Any?> { pushData(frame.shift, it) } != null) sent++
            }
            sent
        }
    }

    /**
     * Sends one pending shift ([state], a ShiftEntity): a "local-" shift is started on the server at
     * its own start time and its row, photos and id mapping move to the server id; a finished one is
     * finished there too. Returns the server id, or null when the server refused it (it stays pending).
     */
    fun pushData(state: Any?, continuation: Continuation<Any?>): Any? {
        if (continuation is SyncPushContinuation && continuation.stateFlags < 0) {
            continuation.stateFlags -= Int.MIN_VALUE
            return resumed(continuation.result)
        }
        val frame = SyncPushContinuation(this, continuation)
        val shift = state as ShiftEntity
        frame.payload = shift
        return runIn(frame) {
            var id = shift.id
            if (id.startsWith("local-")) {
                val started = shifts.startShift(shift.siteObjectId, shift.startAt).getOrElse { return@runIn refused(shift, it) }
                id = started.id
                shiftDao.deleteShift(shift.id)
                shiftDao.upsertShift(shift.copy(id = id))
                photoDao.updateShiftId(id, shift.id)
                runCatching { shiftDao.insertShiftIdMapping(ShiftIdMappingEntity(shift.userId, shift.id, id)) }
            }
            if (shift.status == "finished") {
                shifts.finishShift(id, shift.finishAt).getOrElse { return@runIn refused(shift, it) }
            }
            shiftDao.setSyncStatus(id, "synced")
            id
        }
    }

    /** No connection is thrown on (the run is retried); a refusal is logged and the shift stays pending. */
    private fun refused(shift: ShiftEntity, error: Throwable): Any? {
        if (error is IOException) throw error
        Log.w(TAG, "Server refused pending shift ${shift.id}", error)
        return null
    }

    /** Writes the server's active shift to the device (synced); returns it, or null with none. */
    fun pullData(state: Any?, continuation: Continuation<Any?>): Any? {
        if (continuation is SyncPullContinuation && continuation.stateFlags < 0) {
            continuation.stateFlags -= Int.MIN_VALUE
            return resumed(continuation.result)
        }
        val frame = SyncPullContinuation(this, continuation)
        return runIn(frame) {
            frame.pending = suspendCoroutineUninterceptedOrReturn<Any?> { fetchData(it) }
            val active = frame.pending as ShiftData? ?: return@runIn null
            if (shiftDao.findShiftById(active.id) == null) {
                shiftDao.upsertShift(
                    ShiftEntity(
                        id = active.id, userId = prefs.currentUserId() ?: "", startAt = active.startAt, status = "active",
                        durationHours = null, siteObjectId = active.siteObjectId, syncStatus = "synced",
                        startTimeMillis = runCatching { java.time.OffsetDateTime.parse(active.startAt).toInstant().toEpochMilli() }.getOrDefault(0L),
                    ),
                )
            }
            active
        }
    }

    /** The server's active shift of the signed-in user, or null. */
    fun fetchData(continuation: Continuation<Any?>): Any? {
        if (continuation is SyncFetchContinuation && continuation.stateFlags < 0) {
            continuation.stateFlags -= Int.MIN_VALUE
            return resumed(continuation.result)
        }
        return runIn(SyncFetchContinuation(this, continuation)) { shifts.getActiveShift().getOrThrow() }
    }

    companion object {
        private const val TAG = "SyncWorker"

        /** True while a run goes on. */
        @JvmField
        val isSyncing = AtomicBoolean(false)

        /** Starts a sync once a network is connected; a sync already queued or running is kept. */
        @JvmStatic
        fun kick(context: Context) {
            WorkManager.getInstance(context).enqueueUniqueWork(
                "shift_sync",
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequestBuilder<SyncWorker>()
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build(),
            )
        }
    }
}
