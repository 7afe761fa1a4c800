package keys

import android.view.KeyEvent
import android.view.View
import app.compose.util.dispatchUnhandledKeyEvent
import java.lang.ref.WeakReference

object ViewKeyCompat {
    /** Views that registered unhandled-key listeners. */
    @JvmField
    val listeners = ArrayList<WeakReference<View>>()

    /** Offers the event to the unhandled-key listeners of [view] (app.compose.util.dispatchUnhandledKeyEvent). */
    @JvmStatic
    fun dispatchUnhandledKey(view: View, event: KeyEvent): Boolean = dispatchUnhandledKeyEvent(view, event)
}
