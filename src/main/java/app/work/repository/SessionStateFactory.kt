/*
 * Builds a session state from a session id and the current UTC time. endIdle yields EndIdleAction
 * and endPause yields EndPauseAction, each passing the time twice. The private constructor allows
 * only these two instances.
 */
package app.work.repository

import app.sync.EndIdleAction
import app.sync.EndPauseAction

class SessionStateFactory private constructor(
    private val kind: Int,
) : (String, Long) -> SessionState {

    override fun invoke(sid: String, nowUtcMs: Long): SessionState = when (kind) {
        0 -> EndIdleAction(sid, nowUtcMs, nowUtcMs)
        else -> EndPauseAction(sid, nowUtcMs, nowUtcMs)
    }

    companion object {
        @JvmField
        val endIdle = SessionStateFactory(0)

        @JvmField
        val endPause = SessionStateFactory(1)
    }
}
