/*
 * Matches a WorkSpec whose spec.j.a equals 4 and reports it violated unless the NetworkStatus is
 * connected and not roaming. It uses the same reason code 7 as NetworkMeteredController.
 */
package app.events

import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import app.network.NetworkStatus
import app.trackers.Tracker

/**
 * A [ConstraintController] to track when a [WorkSpec] requires a not-roaming network.
 */
class NetworkNotRoamingController(tracker: Tracker) :
    ConstraintController(tracker) {
    val reasonCode: Int = 7

    override fun getReason(): Int {
        return reasonCode
    }

    override fun matchesConstraint(spec: WorkSpec): Boolean {
        return spec.j.a == 4
    }

    override fun isConstraintViolated(value: Any?): Boolean {
        val state = value as NetworkStatus
        // The value must be a NetworkStatus, or the cast throws.
        return !state.isConnected || !state.isNotRoaming
    }

    companion object {
        init {
            Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
        }
    }
}
