package app.session

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each value of [upstream] through [ActiveRoleFlow]: id 0 emits the active role, any other id
 * the active facility id.
 */
@Suppress("UNCHECKED_CAST")
class MappedPrefsFlow<T>(
    private val upstream: Flow<Preferences>,
    private val sessionPrefs: SessionPrefs,
    private val id: Int,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(ActiveRoleFlow(collector as FlowCollector<Any?>, sessionPrefs, id))
    }
}
