/*
 * Registers a ConstraintListener for the controller's tracker and channel scope, then passes the
 * scope to ChannelCloser.untilClosed with a DispatchLambda built from the controller and the
 * listener. Registration, the initial state read and the first delivery all run under the
 * tracker's lock, so a listener that joins at the same time sees a state that is already set.
 */
package app.events

import androidx.work.Logger
import app.channels.ChannelCloser
import app.channels.ChannelScope
import app.wallet.ui.DispatchLambda
import app.trackers.TrackerLog

class ConstraintMonitorCollector(
    val controller: ConstraintController
) : suspend (ChannelScope) -> Unit {

    override suspend fun invoke(scope: ChannelScope) {
        val listener = ConstraintListener(controller, scope)
        val tracker = controller.tracker
        // The first registered listener reads the initial state and starts tracking.
        synchronized(tracker.lock) {
            // When add reports that the listener is already present, nothing is read, started or
            // delivered.
            if (tracker.listeners.add(listener)) {
                if (tracker.listeners.size == 1) {
                    tracker.state = tracker.readState()
                    Logger.get().a(
                        TrackerLog.TAG,
                        tracker.javaClass.simpleName + ": initial state = " + tracker.state
                    )
                    tracker.startTracking()
                }
                // Later listeners skip readState and receive the state cached by the first one.
                listener.onConstraintChanged(tracker.state)
            }
        }
        ChannelCloser.untilClosed(scope, DispatchLambda(4, controller, listener))
    }
}
