package app.state

import android.content.Context
import androidx.datastore.core.DataStore

/** Hands out one [DataStore] per file key and reads, updates and deletes the state kept in it. */
interface StateStoreProvider {
    suspend fun <T> getDataStore(context: Context, definition: StateDefinition<T>, fileKey: String): DataStore<T>

    suspend fun <T> readState(context: Context, definition: StateDefinition<T>, fileKey: String): T

    suspend fun <T> updateState(context: Context, definition: StateDefinition<T>, fileKey: String, updateBlock: suspend (T) -> T): T

    suspend fun deleteState(context: Context, definition: StateDefinition<*>, fileKey: String)
}
