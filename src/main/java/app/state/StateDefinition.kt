package app.state

import android.content.Context
import androidx.datastore.core.DataStore
import java.io.File

/**
 * Creates the DataStore for a file key and locates the file that backs it.
 */
interface StateDefinition<T> {
    /**
     * getFile must name the file this store writes, because deleteState deletes that file.
     */
    suspend fun createDataStore(context: Context, fileKey: String): DataStore<T>
    fun getFile(context: Context, fileKey: String): File
}
