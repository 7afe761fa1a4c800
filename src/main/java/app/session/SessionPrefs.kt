package app.session

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.talvitor.work.data.models.UserRole
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

public class SessionPrefs(
    public final val appContext: Context,
) {
    /**
     * These key names are persisted in the DataStore; renaming one orphans values already stored.
     */
    public final val activeRolePref: Preferences.Key<String> = stringPreferencesKey("active_role")
    public final val activeFacilityPref: Preferences.Key<String> = stringPreferencesKey("active_facility_id")
    public final val availableRolesPref: Preferences.Key<String> = stringPreferencesKey("available_roles")

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Both flows read the same activeRoleDataStore and differ only in the last argument.
     */
    public final val roleFlow: MappedPrefsFlow<UserRole?> = MappedPrefsFlow(appContext.activeRoleDataStore.data, this, 0)
    public final val facilityFlow: MappedPrefsFlow<String?> = MappedPrefsFlow(appContext.activeRoleDataStore.data, this, 1)

    init {
        appContext.activeRoleDataStore.data
    }

    public val activeFacilityIdFlow: Flow<String?> get() = facilityFlow

    /** The active facility id, read from the store from the first subscriber on. */
    public val activeFacilityId: StateFlow<String?> = facilityFlow.stateIn(scope, SharingStarted.Eagerly, null)

    /** Stores the role the user works in now, by its enum name. */
    public suspend fun writeActiveRole(role: UserRole) {
        appContext.activeRoleDataStore.edit { it[activeRolePref] = role.name }
    }

    /** Stores the roles the server granted, as enum names separated by commas. */
    public suspend fun saveAvailableRoles(roles: List<UserRole>) {
        appContext.activeRoleDataStore.edit { it[availableRolesPref] = roles.joinToString(",") { role -> role.name } }
    }

    public suspend fun setActiveFacility(id: String?) {
        appContext.activeRoleDataStore.edit { if (id == null) it.remove(activeFacilityPref) else it[activeFacilityPref] = id }
    }

    /** Forgets the active role and facility, e.g. when the session ends. */
    public suspend fun clearActiveRole() {
        appContext.activeRoleDataStore.edit {
            it.remove(activeRolePref)
            it.remove(activeFacilityPref)
        }
    }

    /** Called when the server ends the session: the active role and facility are forgotten. */
    public fun onSessionExpired() {
        scope.launch { clearActiveRole() }
    }

    /** The dispatcher the store's writes run on. */
    public val dispatchers: kotlinx.coroutines.CoroutineDispatcher get() = Dispatchers.IO

    /** Makes [facilityId] the active facility. */
    public suspend fun switchFacility(facilityId: String) {
        setActiveFacility(facilityId)
    }
}
