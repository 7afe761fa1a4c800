package app.session

import N6.L_2
import N6.W_2
import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope

public class SessionPrefs(
    public final val appContext: Context,
) {
    /**
     * These key names are persisted in the DataStore; renaming one orphans values already stored.
     */
    public final val activeRolePref: Preferences.Key<String> = stringPreferencesKey("active_role")
    public final val activeFacilityPref: Preferences.Key<String> = stringPreferencesKey("active_facility_id")
    public final val availableRolesPref: Preferences.Key<String> = stringPreferencesKey("available_roles")

    init {
        CoroutineScope(L_2.b() + W_2.b)
    }

    /**
     * Both flows read the same activeRoleDataStore and differ only in the last argument.
     */
    public final val roleFlow: MappedPrefsFlow = MappedPrefsFlow(appContext.activeRoleDataStore.data, this, 0)
    public final val facilityFlow: MappedPrefsFlow = MappedPrefsFlow(appContext.activeRoleDataStore.data, this, 1)

    init {
        appContext.activeRoleDataStore.data
    }
}
