package shift

import app.work.repository.CuratorRepository2
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto

/** Calls that the curator's view model makes through one holder. */
object ShiftScreen {
    /** The photos waiting for review. */
    suspend fun loadItems(repository: CuratorRepository2): Result<List<CuratorPhotoDto>> = repository.fetchPhotos(null)

    /** The preferences key of a text setting named [name] (the chat appearance keys). */
    @JvmStatic
    fun stringKey(name: String): androidx.datastore.preferences.core.Preferences.Key<String> =
        androidx.datastore.preferences.core.stringPreferencesKey(name)
}
