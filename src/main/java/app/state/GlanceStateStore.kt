/*
 * Caches one DataStore per file key in a map guarded by a mutex, so concurrent callers share one
 * instance per key. Reads and updates first fetch or create the DataStore through getDataStore and
 * then run outside the lock. Deleting drops the cached entry and the backing file under the same
 * lock.
 */
package app.state

import android.content.Context
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps one DataStore per file key. Access to the cache is guarded by a mutex.
 */
object GlanceStateStore : StateStoreProvider {

    private val mutex = Mutex()
    private val stateCache = mutableMapOf<String, DataStore<*>>()

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> getDataStore(
        context: Context,
        definition: StateDefinition<T>,
        fileKey: String,
    ): DataStore<T> = mutex.withLock {
        // The cache is keyed by fileKey alone, so whichever definition first creates a key's
        // DataStore decides what later callers of that key receive.
        stateCache.getOrPut(fileKey) {
            definition.createDataStore(context, fileKey)
        } as DataStore<T>
    }

    override suspend fun <T> readState(
        context: Context,
        definition: StateDefinition<T>,
        fileKey: String,
    ): T {
        val dataStore = getDataStore(context, definition, fileKey)
        return dataStore.data.first()
    }

    override suspend fun <T> updateState(
        context: Context,
        definition: StateDefinition<T>,
        fileKey: String,
        updateBlock: suspend (T) -> T,
    ): T {
        val dataStore = getDataStore(context, definition, fileKey)
        return dataStore.updateData(updateBlock)
    }

    override suspend fun deleteState(
        context: Context,
        definition: StateDefinition<*>,
        fileKey: String,
    ) {
        mutex.withLock {
            // The entry is removed before the file is deleted, so the next getDataStore call for
            // this key builds a fresh DataStore.
            stateCache.remove(fileKey)
            val file = definition.getFile(context, fileKey)
            file.delete()
        }
    }
}
