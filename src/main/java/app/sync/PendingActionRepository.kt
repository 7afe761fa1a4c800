package app.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.session.PreferencesStore
import app.shift.dao.PendingActionDao
import com.talvitor.work.data.local.database.entities.PendingActionEntity
import com.talvitor.work.data.offline.PendingSyncWorker
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json

class PendingActionRepository(
    private val context: Context,
    internal val dao: PendingActionDao,
    private val json: Json,
    private val prefs: PreferencesStore,
) {
    val pendingCount: Flow<Int> = dao.observePendingCount()
    val pendingActions: Flow<List<PendingActionEntity>> = dao.observePendingActions()

    /**
     * A blank owner is rejected before insert. The payload uses the polymorphic PendingAction
     * serializer.
     */
    suspend fun enqueue(action: PendingAction, ownerId: String): Long {
        require(ownerId.isNotBlank()) { "Необходимо войти в аккаунт" }
        val pendingAction = PendingActionEntity(
            actionType = action::class.simpleName ?: "Unknown",
            payloadJson = json.encodeToString(PendingAction.serializer(), action),
            createdAt = System.currentTimeMillis(),
            ownerUserId = ownerId,
            retries = 0,
            lastError = null,
            lastAttemptAt = null,
            status = "pending",
        )
        val id = dao.insertAction(pendingAction)
        scheduleSync()
        return id
    }

    /**
     * Matches a raw substring of the compact JSON payload. With no current user, an empty owner id
     * is passed.
     */
    suspend fun hasPendingBreakOrPause(shiftId: String): Boolean =
        dao.hasBreakOrPauseAction(prefs.currentUserId().orEmpty(), "\"shiftId\":\"$shiftId\"")

    /** [enqueue] under the name the pause pieces call (UpdateResultCall) and SyncStepContinuation re-enters. */
    suspend fun enqueueAction(action: PendingAction, ownerId: String): Long = enqueue(action, ownerId)

    /** Whether a pause or break of [shiftId] still waits to be sent (ResolveKeyCall). */
    suspend fun findPendingForShift(shiftId: String): Boolean = hasPendingBreakOrPause(shiftId)

    suspend fun removePendingAction(id: Long) {
        dao.deleteById(id)
        scheduleSync()
    }

    /** The name SyncDelayContinuation re-enters: [removePendingAction]. */
    suspend fun deletePendingAction(id: Long) = removePendingAction(id)

    /** Puts [id] back to pending with its retries cleared and sends the queue now (RemoveActionCoroutine). */
    suspend fun retryAction(id: Long) {
        dao.resetForRetry(id)
        retryNow()
    }

    /** Drops the actions that failed for good: failed, not a shift/break/pause action, last tried over a day ago. */
    suspend fun clearFinished() = dao.deleteFailedBefore(System.currentTimeMillis() - 24 * 60 * 60 * 1000L)

    /** Sends the queue now: REPLACE drops a run waiting for its retry and starts a new one. */
    fun retryNow() = scheduleSync(ExistingWorkPolicy.REPLACE)

    /**
     * KEEP (the default) drops this request while "pending_sync" is already queued or running. The work runs
     * only while a network is connected.
     */
    private fun scheduleSync(policy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP) {
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "pending_sync",
                policy,
                OneTimeWorkRequestBuilder<PendingSyncWorker>()
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build(),
                    )
                    .build(),
            )
    }
}
