/*
 * Fetches the pauses of one shift by its id through PauseRepository's api.
 */
package app.work.repository

class ShiftPausesCall(
    private val owner: PauseRepository,
    private val shiftId: String
) {
    suspend operator fun invoke() = owner.api.getShiftPauses(shiftId)
}
