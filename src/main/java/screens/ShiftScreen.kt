package screens

import app.work.repository.CuratorRepository2
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto

/** Calls that the curator's steps make through one holder. */
object ShiftScreen {
    /** The photos of one review [status]; null means the photos waiting for review. */
    suspend fun fetchPhotos(repository: CuratorRepository2, status: String?): Result<List<CuratorPhotoDto>> =
        repository.fetchPhotos(status)
}
