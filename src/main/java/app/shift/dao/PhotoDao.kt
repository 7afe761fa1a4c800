package app.shift.dao

import com.talvitor.work.data.local.database.entities.PhotoEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for the photos table; the members are the ones its callers use.
 */
interface PhotoDao {
    /** The owner's photos that are not uploaded yet, oldest first, re-emitted when photos change. */
    fun observePendingPhotos(ownerUserId: String): Flow<List<PhotoEntity>>

    /** Moves every photo of oldShiftId to newShiftId. */
    suspend fun updateShiftId(newShiftId: String, oldShiftId: String)
}
