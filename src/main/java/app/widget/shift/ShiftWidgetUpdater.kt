/*
 * Redraws every placed shift widget instance; any Exception from the update is logged with its
 * message and not rethrown to the caller.
 */
package app.widget.shift

import android.content.Context
import android.util.Log
import androidx.glance.appwidget.updateAll
import kotlinx.coroutines.coroutineScope

/**
 * Requests all widget instances to update.
 */
object ShiftWidgetUpdater {

  suspend fun update(context: Context) {
    coroutineScope {
      try {
        ShiftWidget().updateAll(context)
      } catch (e: Exception) {
        Log.e("ShiftWidgetUpdater", "Failed to update widget: ${e.message}")
      }
    }
  }
}
