/*
 * Adds one preferences DataStore named active_role_prefs to Context, and the delegate keeps a
 * single instance of it.
 */
package app.session

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

public val Context.activeRoleDataStore: DataStore<Preferences> by preferencesDataStore("active_role_prefs")
