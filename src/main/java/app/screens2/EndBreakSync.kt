/*
 * Ends the active shift's idle or pause period on the server, then clears the matching local
 * flags; it stops early if there is no active shift, neither flag is set, checkResult rejects the
 * result or the user id changed during the call.
 */
package app.screens2

import app.data.ShiftRepository
import app.ui.util.isWithinTimeTolerance

suspend fun endBreakSync(repo: ShiftRepository) {
    val userId = repo.userIdProvider()
    val active = repo.activeShift() ?: return
    if (!active.isPaused && !active.isIdle) return
    val endResult =
        if (active.isIdle) repo.reopenRequest.endIdle() else repo.reopenRequest.endPause()
    if (!repo.checkResult(endResult, "Не удалось завершить перерыв") || userId != repo.userIdProvider()) {
        return
    }
    // The local state is only reset if the active shift is still the one that was ended.
    val current = repo.activeShift()
    // A shift with a different id still matches if isWithinTimeTolerance accepts its startAt; a
    // null current passes here but stops at the next check.
    val refreshed = if (current == null || current.id == active.id || isWithinTimeTolerance(
            current.startAt,
            active.startAt
        )
    ) current else null
    if (refreshed == null) return
    if (refreshed.isPaused) {
        repo.shiftLocalApi.updatePauseState(refreshed.id, false, null, null)
    }
    if (refreshed.isIdle) {
        repo.shiftLocalApi.updateIdleState(refreshed.id, false, null, null)
    }
}
