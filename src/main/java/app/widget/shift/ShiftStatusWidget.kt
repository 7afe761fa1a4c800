/*
 * The shift state the shift widget shows: whether a shift runs, since when and its id. One store
 * for all placed widgets, so a widget placed later shows the same state.
 */
package app.widget.shift

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.glance.state.GlanceStateDefinition
import java.io.File

private val Context.shiftWidgetStore: DataStore<Preferences> by preferencesDataStore("shift_widget")

object ShiftStatusWidget {
  internal val IS_RUNNING = booleanPreferencesKey("is_running")
  internal val SHIFT_STARTED_AT = longPreferencesKey("shift_started_at")
  internal val SHIFT_ID = stringPreferencesKey("shift_id")

  /** Stores the shift state, then redraws every placed shift widget. */
  suspend fun updateState(context: Context, isRunning: Boolean, shiftStartedAt: Long, shiftId: String?) {
    context.applicationContext.shiftWidgetStore.edit { prefs ->
      prefs[IS_RUNNING] = isRunning
      prefs[SHIFT_STARTED_AT] = shiftStartedAt
      if (shiftId != null) prefs[SHIFT_ID] = shiftId else prefs.remove(SHIFT_ID)
    }
    ShiftWidgetUpdater.update(context)
  }

  /**
   * Glance reads every widget's state from the one shared store. The per-widget location Glance
   * deletes with a removed widget stays unused, so removing one widget keeps the others' state.
   */
  internal object StateDefinition : GlanceStateDefinition<Preferences> {
    override suspend fun getDataStore(context: Context, fileKey: String): DataStore<Preferences> =
      context.applicationContext.shiftWidgetStore

    override fun getLocation(context: Context, fileKey: String): File = context.preferencesDataStoreFile(fileKey)
  }
}
