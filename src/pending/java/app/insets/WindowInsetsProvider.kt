/*
 * Reads the current window's insets from WindowManager's current window metrics and returns them
 * wrapped by H0_2.c.
 */
package app.insets

import android.content.Context
import android.view.WindowManager
import u1.H0_2

object WindowInsetsProvider {
    fun getCurrentInsets(context: Context): H0_2 {
        val windowManager = context.getSystemService(WindowManager::class.java)
        val windowMetrics = windowManager.currentWindowMetrics
        return H0_2.c(null, windowMetrics.windowInsets)
    }
}
