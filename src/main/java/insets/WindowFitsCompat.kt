package insets

import android.view.Window

/** API 30+: whether the decor view fits the system windows. */
object WindowFitsCompat {
    @JvmStatic
    fun setDecorFits(window: Window, decorFits: Boolean) {
        window.setDecorFitsSystemWindows(decorFits)
    }
}
