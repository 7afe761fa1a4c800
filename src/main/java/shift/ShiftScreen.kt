package shift

import app.work.repository.CuratorRepository2
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto

/** Calls that the curator's view model makes through one holder. */
object ShiftScreen {
    /** The photos waiting for review. */
    suspend fun loadItems(repository: CuratorRepository2): Result<List<CuratorPhotoDto>> = repository.fetchPhotos(null)
}
