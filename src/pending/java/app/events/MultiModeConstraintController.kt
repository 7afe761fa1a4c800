/*
 * Checks one of several WorkSpec constraints, chosen by mode. The mode sets a reason code, a
 * matching rule on spec.j and a violation test on the tracker's value, which is a Boolean for
 * modes 0, 1 and 4 and above, and a NetworkStatus for modes 2 and 3.
 */
package app.events

import androidx.work.impl.model.WorkSpec
import android.os.Build
import app.network.NetworkStatus
import app.trackers.BooleanTracker
import app.trackers.Tracker

class MultiModeConstraintController : ConstraintController {
    val mode: Int
    val reasonCode: Int

    constructor(tracker: Tracker, mode: Int) : super(tracker) {
        this.mode = mode
        // Modes 2 and 3 give 7 and mode 4 gives 9. Any other mode, including 0 and 1, gives 6, so
        // only the BooleanTracker constructor yields 5.
        reasonCode = when (mode) {
            2 -> 7
            3 -> 7
            4 -> 9
            else -> 6
        }
    }

    constructor(tracker: BooleanTracker) : super(tracker) {
        mode = 1
        reasonCode = 5
    }

    override fun getReason(): Int {
        return reasonCode
    }

    override fun matchesConstraint(spec: WorkSpec): Boolean {
        return when (mode) {
            0 -> spec.j.b
            1 -> spec.j.d
            2 -> spec.j.a == 2
            3 -> {
                val networkType = spec.j.a
                // A value of 6 matches only from API level R upward. On older devices only 3
                // matches.
                networkType == 3 || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && networkType == 6)
            }
            else -> spec.j.e
        }
    }

    override fun isConstraintViolated(value: Any?): Boolean {
        return when (mode) {
            // The Boolean modes need a non-null Boolean or the cast throws, and false counts as
            // violated.
            0 -> !(value as Boolean)
            1 -> !(value as Boolean)
            2 -> {
                val state = value as NetworkStatus;
                !state.isConnected || !state.isValidated
            }
            3 -> {
                val state = value as NetworkStatus;
                !state.isConnected || state.isMetered
            }
            else -> !(value as Boolean)
        }
    }
}
