/*
 * Handles the outcome of a server lookup for the current shift and turns it into view-model state.
 * A non-null result becomes an Active state saved through the view model. A null result is first
 * compared with the locally stored active shift before the screen is cleared. A failure goes to
 * onCheckFailed. The account it was built for is checked for being current before state is
 * written, so a late answer for an account that has been switched away from changes nothing.
 */
package app.shift

import android.util.Log
import app.work.repository.ShiftData
import app.widget.shift.ShiftWidget
import com.talvitor.work.data.local.database.entities.ShiftEntity
import com.talvitor.work.data.workers.SyncWorker
import com.talvitor.work.presentation.screens.shift.ShiftViewModel
import java.time.OffsetDateTime
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Implemented as a suspend function so it can be handed over as the result handler, with account
 * and quiet fixed at construction.
 */
class ActiveShiftChecker : suspend (Result<ShiftData?>) -> Unit {
    private val viewModel: ShiftViewModel
    private val account: AnalysisState
    private val quiet: Boolean

    constructor(viewModel: ShiftViewModel, account: AnalysisState, quiet: Boolean) {
        this.viewModel = viewModel
        this.account = account
        this.quiet = quiet
    }

    override suspend fun invoke(result: Result<ShiftData?>) {
        result.onSuccess { shift ->
            coroutineContext.ensureActive()
            if (!this.viewModel.isCurrent(this.account)) {
                return@onSuccess
            }
            if (shift == null) {
                handleNone()
            } else {
                handleActive(shift)
            }
        }.onFailure { exception ->
            Log.e("ShiftViewModel", "Failed to check active shift", exception)
            this.viewModel.onCheckFailed(this.account, this.quiet)
        }
    }

    private suspend fun handleActive(data: ShiftData) {
        Log.d("ShiftViewModel", "Found active shift: ${data.id}, started at: ${data.startAt}")
        this.viewModel.activeShift = data.id
        // An unparsable startAt falls back to now, which makes the elapsed time 0 seconds.
        val startTime = try {
            OffsetDateTime.parse(data.startAt).toInstant().toEpochMilli()
        } catch (exception: Exception) {
            Log.e("ShiftViewModel", "Failed to parse start time", exception)
            System.currentTimeMillis()
        }
        // Gives whole seconds, truncated: a start at 10:00:00.000 checked at 10:05:30.900 gives
        // 330900 / 1000 = 330.
        val startSeconds = (System.currentTimeMillis() - startTime) / 1000
        // Pause and idle values are carried over from the Active state on screen, whichever shift
        // it belongs to. With no Active state they start as false, null or 0.
        val snapshot = this.viewModel.state.value as? Active
        val active = Active(
            data.id,
            startTime,
            startSeconds,
            (snapshot != null) && snapshot.isPaused,
            snapshot?.pauseStartTime,
            snapshot?.pauseSeconds ?: 0L,
            snapshot?.totalPauseSeconds ?: 0L,
            (snapshot != null) && snapshot.isIdle,
            snapshot?.idleStartTime,
            snapshot?.idleSeconds ?: 0L,
            snapshot?.totalIdleSeconds ?: 0L,
            snapshot?.idleReason,
            snapshot?.pauseReason
        )
        // The value returned by saveActive, not the one built above, is what gets published.
        val restored = this.viewModel.saveActive(active)
        coroutineContext.ensureActive()
        // Rechecked after saveActive so that state is only published for the account the check was
        // started for.
        if (this.viewModel.isCurrent(this.account)) {
            this.viewModel.state.value = restored
            // A quiet refresh of the shift that is already shown keeps the running timer
            val keepTimer = this.quiet && (snapshot != null) && snapshot.shiftId == data.id
            // A non-quiet check, or a quiet one that finds a different shift id, restarts the
            // timer from startTime, along with the ticking and the active-shift notification.
            if (!keepTimer) {
                this.viewModel.startTimer(startTime)
                this.viewModel.startTicking()
                this.viewModel.notifyActive(data.id)
            }
        }
    }

    private suspend fun handleNone() {
        // Any read failure other than cancellation counts as having no local shift. Cancellation
        // is rethrown so the generic catch below does not swallow it.
        val active: ShiftEntity? = try {
            this.viewModel.shiftDao.getActiveShiftForUser(this.account.id)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            null
        }
        if (!this.viewModel.isCurrent(this.account)) {
            return
        }
        val hasLocalPending = (active != null) && (active.id.startsWith("local-") || active.syncStatus == "pending")
        // With no session user this is empty, so only rows with a blank userId count as this
        // user's.
        val sessionUserId = this.viewModel.session.currentUserId() ?: ""
        val zombieForThisUser = (active != null) && (active.userId.isBlank() || active.userId == sessionUserId)
        // A local row not yet synced and owned by this user is kept and a sync is started. Local
        // state is restored only if nothing Active is shown.
        if (hasLocalPending && zombieForThisUser) {
            Log.w("ShiftViewModel", "Server has no shift, but local ${active!!.id} is pending-sync \u2014 keeping it, kicking SyncWorker")
            SyncWorker.kick(this.viewModel.app)
            if (this.viewModel.state.value !is Active) {
                this.viewModel.restoreFromLocal(this.account)
            }
            return
        }
        // Covers both no local row and a row that is already synced: local state is cleared and
        // any row still active is marked finished.
        if (!hasLocalPending) {
            Log.d("ShiftViewModel", "No active shift on server \u2014 clearing local state")
            this.viewModel.clearLocalState()
            this.viewModel.activeShift = null
            try {
                // Read again after clearLocalState. A failure here is only logged, and NoShift is
                // still published.
                val stale2 = this.viewModel.shiftDao.getActiveShiftForUser(this.account.id)
                if (stale2 != null) {
                    Log.w("ShiftViewModel", "Marking zombie Room shift ${stale2.id} as finished")
                    this.viewModel.shiftDao.markShiftFinished(stale2.id)
                }
            } catch (cancellation2: CancellationException) {
                throw cancellation2
            } catch (exception3: Exception) {
                Log.w("ShiftViewModel", "Failed to clean zombie Room shift", exception3)
            }
            coroutineContext.ensureActive()
            if (this.viewModel.isCurrent(this.account)) {
                ShiftWidget.update(this.viewModel.app)
                this.viewModel.state.value = NoShift
            }
            return
        }
        // Remaining case: an unsynced row of another user. The screen is cleared, but
        // markShiftFinished is not called, so the row stays as it is.
        Log.w("ShiftViewModel", "Pending shift ${active!!.id} belongs to another account \u2014 showing NoShift, row untouched")
        this.viewModel.clearLocalState()
        this.viewModel.activeShift = null
        ShiftWidget.update(this.viewModel.app)
        this.viewModel.state.value = NoShift
    }
}
