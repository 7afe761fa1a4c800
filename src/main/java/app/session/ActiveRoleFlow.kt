/*
 * Passes each Preferences snapshot from the session store on to a downstream collector as one
 * value. The id chooses the value: with 0 it emits the stored active role as a UserRole, and with
 * any other id it emits the active facility id string. The keys come from the given SessionPrefs.
 */
package app.session

import androidx.datastore.preferences.core.Preferences
import com.talvitor.work.data.models.UserRole
import kotlinx.coroutines.flow.FlowCollector

public class ActiveRoleFlow(
    private val collector: FlowCollector<Any?>,
    private val sessionPrefs: SessionPrefs,
    private val id: Int,
) : FlowCollector<Preferences> {
    public override suspend fun emit(value: Preferences) {
        when (id) {
            0 -> {
                val rawRole = value.get<String>(this.sessionPrefs.activeRolePref)
                val role =
                    if (rawRole != null) {
                        // A stored name that matches no UserRole constant makes valueOf throw, so
                        // null is emitted instead of the flow failing.
                        try {
                            UserRole.valueOf(rawRole)
                        } catch (_: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                collector.emit(role)
            }

            else -> {
                // Null when no facility is stored, and that null is emitted as well.
                val id = value.get<String>(this.sessionPrefs.activeFacilityPref)
                collector.emit(id)
            }
        }
    }
}
