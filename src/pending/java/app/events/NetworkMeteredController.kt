/*
 * Matches a WorkSpec whose spec.j.a equals 5 and reports it violated unless the NetworkStatus is
 * both connected and metered. It uses reason code 7, the same code as
 * MultiModeConstraintController modes 2 and 3.
 */
package app.events

import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import app.network.NetworkStatus
import app.trackers.Tracker

/**
 * A [ConstraintController] to track when a [WorkSpec] requires a metered network.
 */
class NetworkMeteredController(tracker: Tracker) :
    ConstraintController(tracker) {
    val reasonCode: Int = 7

    override fun getReason(): Int {
        return reasonCode
    }

    override fun matchesConstraint(spec: WorkSpec): Boolean {
        return spec.j.a == 5
    }

    override fun isConstraintViolated(value: Any?): Boolean {
        val state = value as NetworkStatus
        // A connected but unmetered network counts as a violation, and so does any disconnected
        // one.
        return !state.isConnected || !state.isMetered
    }

    companion object {
        init {
            Logger.tagWithPrefix("NetworkMeteredCtrlr")
        }
    }
}
