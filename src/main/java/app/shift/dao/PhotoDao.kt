package app.shift.dao

import com.talvitor.work.data.local.database.entities.PhotoEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for the photos table; the members are the ones its callers use.
 */
interface PhotoDao {
    /** The owner's photos that are not uploaded yet, oldest first, re-emitted when photos change. */
    fun observePendingPhotos(ownerUserId: String): Flow<List<PhotoEntity>>

    /** Marks the owner's photo as uploaded, with its server URL (a null URL keeps the stored one). */
    suspend fun markUploaded(remoteUrl: String?, id: String, ownerUserId: String)

    /** Moves every photo of oldShiftId to newShiftId. */
    suspend fun updateShiftId(newShiftId: String, oldShiftId: String)

    /** Moves the photos of a local shift to the id the server gave it (ShiftStartCoroutine). */
    suspend fun insertFields(newShiftId: String, oldShiftId: String) = updateShiftId(newShiftId, oldShiftId)
}
