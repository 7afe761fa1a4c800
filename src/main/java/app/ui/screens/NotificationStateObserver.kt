/*
 * Keeps a boolean state in step with the host lifecycle. Kind 0 re-reads on each resume whether
 * the app's notifications are enabled. Any other kind sets the state from isRestricted on start
 * and resets it on stop.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class NotificationStateObserver(
    val context: Context,
    val enabledState: MutableState<Boolean>,
    val kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Checking on every resume picks up a setting changed outside the app while it
                    // was paused.
                    enabledState.value = NotificationManagerCompat.from(context).areNotificationsEnabled()
                }
            }
            else -> {
                when (event) {
                    Lifecycle.Event.ON_START -> enabledState.value = !isRestricted(context)
                    // Because stop always writes false, the state is true only between start and
                    // stop, and then only when isRestricted returned false.
                    Lifecycle.Event.ON_STOP -> enabledState.value = false
                    else -> {}
                }
            }
        }
    }
}
