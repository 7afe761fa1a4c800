/*
 * Keeps a shift's local rows in step with sync work, and each public method does its checks and
 * writes inside one Room transaction, so a failed require undoes every earlier write.
 * rescheduleShift swaps a locally created shift for its server id and moves photos and queued
 * payloads across. The two runInTransaction overloads write the pause and idle state that follows
 * a rest action. removeAfterUnknownReplay either reapplies that state or restores it from a
 * snapshot, then deletes the queued action. Every method requires the shift's userId to equal a
 * non-blank owner.
 */
package app.sync

import androidx.room.withTransaction
import app.remote.dto.PauseResponse
import com.talvitor.work.data.local.database.AppDatabase
import com.talvitor.work.data.local.database.entities.ShiftEntity
import com.talvitor.work.data.local.database.entities.ShiftIdMappingEntity
import java.time.OffsetDateTime

class LocalShiftStore(internal val database: AppDatabase) {
    suspend fun rescheduleShift(
        localShiftId: String,
        ownerId: String,
        newServerShiftId: String,
        newStartAt: String,
    ): ShiftEntity? = database.withTransaction {
        val dao = database.shiftDao()
        // A missing local shift returns null before anything is written.
        val existing = dao.getShiftById(localShiftId) ?: return@withTransaction null
        require(ownerId.isNotBlank() && existing.userId == ownerId) {
            "Original shift owner is unknown or different"
        }
        val replacement = dao.getShiftById(newServerShiftId)
        // A row already stored under the server id must belong to this owner or have a blank
        // owner.
        require(replacement == null || replacement.userId == ownerId || replacement.userId.isBlank())
        // The old id must carry the "local-" prefix and the new one must be a non-blank id without
        // it, for example "local-7" to "812".
        require(localShiftId.startsWith("local-") && newServerShiftId.isNotBlank() && !newServerShiftId.startsWith("local-"))
        val mappedServerId = dao.getShiftServerId(ownerId, localShiftId)
        // A rerun stays idempotent: a mapping to the same server id passes and is not inserted
        // twice, while one to a different id throws and rolls everything back.
        require(mappedServerId == null || mappedServerId == newServerShiftId) {
            "Conflicting exact shift mapping"
        }
        if (mappedServerId == null) {
            dao.insertShiftIdMapping(ShiftIdMappingEntity(ownerId, localShiftId, newServerShiftId))
        }

        // A shift that is already "finished" becomes "pending" and any other status becomes
        // "synced". The copy also clears finishAt and pauseStart and keeps every other field.
        val status = if (existing.status == "finished") "pending" else "synced"
        val rescheduled = existing.copy(
            id = newServerShiftId,
            userId = ownerId,
            startAt = newStartAt,
            finishAt = null,
            pauseStart = null,
            status = status,
        )
        // Photos are re-pointed from the local id to the server id while the local row still
        // exists.
        database.photoDao().updateShiftId(newServerShiftId, localShiftId)
        // Point queued payloads that reference the local shift at the server shift.
        database.pendingActionDao().rewritePayloadShiftIds(
            oldServerField = "\"shiftId\":\"$localShiftId\"",
            newServerField = "\"shiftId\":\"$newServerShiftId\"",
            ownerId = ownerId,
        )
        // The primary id changes, so the old row is deleted and the copy is inserted under the new
        // id.
        dao.deleteShift(localShiftId)
        dao.insertShift(rescheduled)
        rescheduled
    }

    suspend fun runInTransaction(
        ownerId: String,
        action: PendingAction,
        pauseUpdate: PauseResponse? = null,
        additionalUpdate: (suspend () -> Unit)? = null,
    ): Unit = database.withTransaction {
        val dao = database.shiftDao()
        val shiftId = requireNotNull(action.shiftId())
        val shift = requireNotNull(dao.getShiftById(shiftId))
        // Only an open shift of this owner is accepted: one with no finishAt and a status of
        // "active" or "paused".
        require(
            ownerId.isNotBlank() &&
                shift.userId == ownerId &&
                shift.finishAt == null &&
                shift.status in listOf("active", "paused"),
        )
        require(pauseUpdate == null || pauseUpdate.shiftId == shiftId)
        // additionalUpdate runs after the checks and before the rest writes, in the same
        // transaction, so a throw from it undoes everything.
        additionalUpdate?.invoke()
        val pauseStart = pauseUpdate?.let {
            // An unparseable startedAt gives null, and the branches then fall back to the action's
            // own startedAt.
            runCatching { OffsetDateTime.parse(it.startedAt).toInstant().toEpochMilli() }.getOrNull()
        }

        // Each branch writes both flags, so pause and idle are never on together: starting one
        // clears the other, and ending either clears both.
        when (action) {
            is StartPause -> {
                val startedAt = pauseStart ?: action.startedAt
                val reason = pauseUpdate?.reason ?: action.reason
                dao.updateShiftPause(shiftId = shiftId, isPaused = true, startedAt = startedAt, reason = reason)
                dao.updateShiftIdle(shiftId = shiftId, isIdle = false, startedAt = null, reason = null)
            }
            is EndPause -> {
                dao.updateShiftPause(shiftId = shiftId, isPaused = false, startedAt = null, reason = null)
                dao.updateShiftIdle(shiftId = shiftId, isIdle = false, startedAt = null, reason = null)
            }
            is StartIdle -> {
                dao.updateShiftPause(shiftId = shiftId, isPaused = false, startedAt = null, reason = null)
                val startedAt = pauseStart ?: action.startedAt
                val reason = pauseUpdate?.reason ?: action.reason
                dao.updateShiftIdle(shiftId = shiftId, isIdle = true, startedAt = startedAt, reason = reason)
            }
            is EndIdle -> {
                dao.updateShiftPause(shiftId = shiftId, isPaused = false, startedAt = null, reason = null)
                dao.updateShiftIdle(shiftId = shiftId, isIdle = false, startedAt = null, reason = null)
            }
            else -> error("Unsupported rest mutation")
        }
    }

    /** [block], then the rest-state write of [action], for shift [shiftId] under its own owner (ShiftSubmit). */
    suspend fun runInTransaction(shiftId: String, action: PendingAction, block: suspend () -> Unit): Unit = database.withTransaction {
        // A missing shift gives a blank owner, which the overload called next rejects.
        val ownerId = database.shiftDao().getShiftById(shiftId)?.userId.orEmpty()
        runInTransaction(ownerId, action, null, block)
    }

    suspend fun removeAfterUnknownReplay(
        pendingAction: PendingAction,
        ownerId: String,
        shiftSnapshot: ShiftEntity,
        pauseUpdate: PauseResponse? = null,
        pendingActionId: Long,
    ): Unit = database.withTransaction {
        val shiftId = requireNotNull(pendingAction.shiftId())
        val shift = requireNotNull(database.shiftDao().getShiftById(shiftId))
        // The snapshot must describe this same shift and owner.
        require(
            ownerId.isNotBlank() &&
                shift.userId == ownerId &&
                shiftSnapshot.userId == ownerId &&
                shiftSnapshot.id == shiftId,
        )
        // With a server pause, the state is reapplied through runInTransaction, which adds its
        // open-shift checks. Without one, the pause and idle fields are restored from the
        // snapshot.
        if (pauseUpdate != null) {
            runInTransaction(ownerId, pendingAction, pauseUpdate)
        } else {
            database.shiftDao().updateShiftPause(
                shiftId = shiftId,
                isPaused = shiftSnapshot.isPaused,
                startedAt = shiftSnapshot.pauseStartTime,
                reason = shiftSnapshot.pauseReason,
            )
            database.shiftDao().updateShiftIdle(
                shiftId = shiftId,
                isIdle = shiftSnapshot.isIdle,
                startedAt = shiftSnapshot.idleStartTime,
                reason = shiftSnapshot.idleReason,
            )
        }
        // The queued action is deleted only after the shift writes succeed, in the same
        // transaction.
        database.pendingActionDao().deleteById(pendingActionId)
    }
}
