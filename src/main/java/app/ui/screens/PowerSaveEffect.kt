/*
 * Supplies the body of a Compose DisposableEffect that attaches a ComposeLifecycleObserver to a
 * lifecycle owner. It returns, as the effect's result, a LifecycleObserverDisposable built from
 * the same owner and observer, which Compose disposes when the effect leaves composition. The kind
 * value picks the variant and is forwarded to both objects. The non-zero variant also seeds the
 * shared Boolean state before observing, so the state already holds a value before the first
 * lifecycle event arrives.
 */
package app.ui.screens

import android.content.Context
import android.os.PowerManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.screens.NotificationStateObserver

/**
 * DisposableEffect bodies that register a lifecycle observer; [kind] selects which one runs.
 */
class PowerSaveEffect : (DisposableEffectScope) -> DisposableEffectResult {

    /**
     * Zero selects the plain observing variant; any other value selects the variant that writes
     * the state before observing.
     */
    val kind: Int
    val lifecycleOwner: LifecycleOwner
    val context: Context
    /**
     * Handed to the observer in both branches; only the non-zero branch also writes it directly.
     */
    val state: MutableState<Boolean>

    constructor(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        state: MutableState<Boolean>,
        kind: Int,
    ) : super() {
        this.kind = kind
        this.lifecycleOwner = lifecycleOwner
        this.context = context
        this.state = state
    }

    override operator fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        when (this.kind) {
            0 -> {
                val observer = ComposeLifecycleObserver(this.context, this.state, 0)
                this.lifecycleOwner.lifecycle.addObserver(observer)
                return LifecycleObserverDisposable(this.lifecycleOwner, observer, 0)
            }

            else -> {
                // Active only while the owner is at least started and power saving is off.
                val started = this.lifecycleOwner.lifecycle.currentState >= Lifecycle.State.STARTED
                // Example: an owner that is RESUMED with power saving off gives true, while an
                // owner only CREATED, or power saving on, gives false.
                this.state.value = started && !isPowerSaveMode2(this.context)
                val observer = ComposeLifecycleObserver(this.context, this.state, 1)
                this.lifecycleOwner.lifecycle.addObserver(observer)
                return LifecycleObserverDisposable(this.lifecycleOwner, observer, 1)
            }
        }
    }

    companion object {
        @JvmStatic
        fun isPowerSaveMode2(context: Context): Boolean {
            // Any failure gives false, the same result as power saving being off. This includes a
            // null service failing the non-null cast.
            return try {
                val powerManager = context.getSystemService("power") as PowerManager
                powerManager.isPowerSaveMode
            } catch (e: Exception) {
                false
            }
        }
    }
}
