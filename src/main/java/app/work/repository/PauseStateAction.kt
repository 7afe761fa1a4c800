/*
 * Ends an idle period when kind is 0, and a pause for any other kind, sending the owner's end time
 * and a Bearer token.
 */
package app.work.repository

import app.remote.dto.EndPauseRequest

class PauseStateAction(
    private val kind: Int,
    private val owner: PauseRepository,
) {

    suspend operator fun invoke(
        utcMs: Long,
        token: String,
    ): EndPauseResponse = when (kind) {
        0 -> owner.api.endIdle(EndPauseRequest(owner.endedAtFor(utcMs)), "Bearer $token")
        else -> owner.api.endPause(EndPauseRequest(owner.endedAtFor(utcMs)), "Bearer $token")
    }
}
