/*
 * Ends the active shift on the server and, only if checkResult accepts the result, clears that
 * shift's local pause and idle flags.
 */
package app.screens2

import app.data.ShiftRepository

suspend fun endShiftSync(repo: ShiftRepository) {
    val active = repo.activeShift() ?: return
    val endResult = repo.reopenRequest.endShift(active.id)
    if (!repo.checkResult(endResult, "Не удалось завершить смену")) {
        return
    }
    repo.shiftLocalApi.updatePauseState(active.id, false, null, null)
    repo.shiftLocalApi.updateIdleState(active.id, false, null, null)
}
