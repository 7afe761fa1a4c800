package app.shift.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.talvitor.work.data.local.database.entities.PhotoEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Implementation of PhotoDao on the app database. Updates use the photo statements of
 * MessageSqlStatement.
 */
class PhotoDao_Impl(private val __db: RoomDatabase) : PhotoDao {
    // Statement 12: UPDATE photos SET shiftId = ? WHERE shiftId = ?
    private val __preparedStmtOfUpdateShiftId = MessageSqlStatement(__db, 12)
    // Statement 18: UPDATE photos SET status = 'UPLOADED', uploadProgress = 100, remoteUrl = COALESCE(?, remoteUrl) WHERE id = ? AND ownerUserId = ?
    private val __preparedStmtOfMarkUploaded = MessageSqlStatement(__db, 18)

    override fun observePendingPhotos(ownerUserId: String): Flow<List<PhotoEntity>> {
        val _statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM photos WHERE ownerUserId = ? AND status != 'UPLOADED' ORDER BY createdAt ASC", 1)
        _statement.bindString(1, ownerUserId)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("photos"), object : Callable<List<PhotoEntity>> {
            override fun call(): List<PhotoEntity> {
                val c = query(__db, _statement, false, null)
                try {
                    fun col(name: String) = getColumnIndexOrThrow(c, name)
                    fun str(name: String): String? = col(name).let { if (c.isNull(it)) null else c.getString(it) }
                    fun dbl(name: String): Double? = col(name).let { if (c.isNull(it)) null else c.getDouble(it) }
                    val _result = ArrayList<PhotoEntity>(c.count)
                    while (c.moveToNext()) {
                        _result.add(
                            PhotoEntity(
                                id = c.getString(col("id")),
                                shiftId = c.getString(col("shiftId")),
                                hourLabel = c.getString(col("hourLabel")),
                                localPath = str("localPath"),
                                remoteUrl = str("remoteUrl"),
                                status = c.getString(col("status")),
                                createdAt = c.getLong(col("createdAt")),
                                slotIndex = c.getInt(col("slotIndex")),
                                latitude = dbl("latitude"),
                                longitude = dbl("longitude"),
                                comment = str("comment"),
                                rejectionReason = str("rejectionReason"),
                                uploadProgress = c.getInt(col("uploadProgress")),
                                category = c.getString(col("category")),
                                aiComment = str("aiComment"),
                                retryCount = c.getInt(col("retryCount")),
                                lastRetryAt = col("lastRetryAt").let { if (c.isNull(it)) null else c.getLong(it) },
                                windowId = str("windowId"),
                                stage = str("stage"),
                                isFinal = c.getInt(col("isFinal")) != 0,
                                ownerUserId = c.getString(col("ownerUserId")),
                            )
                        )
                    }
                    return _result
                } finally {
                    c.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    override suspend fun markUploaded(remoteUrl: String?, id: String, ownerUserId: String) {
        CoroutinesRoom.execute(__db, true, Callable {
            val _stmt = __preparedStmtOfMarkUploaded.acquire()
            if (remoteUrl == null) _stmt.bindNull(1) else _stmt.bindString(1, remoteUrl)
            _stmt.bindString(2, id)
            _stmt.bindString(3, ownerUserId)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfMarkUploaded.release(_stmt)
            }
        })
    }

    override suspend fun updateShiftId(newShiftId: String, oldShiftId: String) {
        CoroutinesRoom.execute(__db, true, Callable {
            val _stmt = __preparedStmtOfUpdateShiftId.acquire()
            _stmt.bindString(1, newShiftId)
            _stmt.bindString(2, oldShiftId)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfUpdateShiftId.release(_stmt)
            }
        })
    }
}
