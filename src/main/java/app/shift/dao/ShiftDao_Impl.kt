package app.shift.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.talvitor.work.data.local.database.entities.ShiftEntity
import com.talvitor.work.data.local.database.entities.ShiftIdMappingEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Implementation of ShiftDao on the app database. Writes run in a transaction; reads map the
 * shifts columns by name.
 */
class ShiftDao_Impl(private val __db: RoomDatabase) : ShiftDao {
    // A shift stored again under the same id replaces the old row.
    private val __insertionAdapterOfShiftEntity = object : EntityInsertionAdapter<ShiftEntity>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `shifts` (`id`,`userId`,`startAt`,`finishAt`,`pauseStart`,`status`,`durationHours`,`siteObjectId`,`syncStatus`,`lastSyncAt`,`startTimeMillis`,`elapsedSeconds`,`pauseSeconds`,`idleSeconds`,`totalPauseSeconds`,`totalIdleSeconds`,`isPaused`,`isIdle`,`idleReason`,`pauseReason`,`pauseStartTime`,`idleStartTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ShiftEntity) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.userId)
            statement.bindString(3, entity.startAt)
            bindNullableString(statement, 4, entity.finishAt)
            bindNullableString(statement, 5, entity.pauseStart)
            statement.bindString(6, entity.status)
            val durationHours = entity.durationHours
            if (durationHours == null) statement.bindNull(7) else statement.bindDouble(7, durationHours)
            bindNullableString(statement, 8, entity.siteObjectId)
            statement.bindString(9, entity.syncStatus)
            statement.bindLong(10, entity.lastSyncAt)
            statement.bindLong(11, entity.startTimeMillis)
            statement.bindLong(12, entity.elapsedSeconds)
            statement.bindLong(13, entity.pauseSeconds)
            statement.bindLong(14, entity.idleSeconds)
            statement.bindLong(15, entity.totalPauseSeconds)
            statement.bindLong(16, entity.totalIdleSeconds)
            statement.bindLong(17, if (entity.isPaused) 1L else 0L)
            statement.bindLong(18, if (entity.isIdle) 1L else 0L)
            bindNullableString(statement, 19, entity.idleReason)
            bindNullableString(statement, 20, entity.pauseReason)
            bindNullableLong(statement, 21, entity.pauseStartTime)
            bindNullableLong(statement, 22, entity.idleStartTime)
        }
    }

    private val __insertionAdapterOfShiftIdMappingEntity = object : EntityInsertionAdapter<ShiftIdMappingEntity>(__db) {
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `shift_id_mappings` (`ownerUserId`,`localId`,`serverId`) VALUES (?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ShiftIdMappingEntity) {
            statement.bindString(1, entity.ownerUserId)
            statement.bindString(2, entity.localId)
            statement.bindString(3, entity.serverId)
        }
    }

    private val __preparedStmtOfDeleteShift = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM shifts WHERE id = ?"
    }

    private val __preparedStmtOfUpdateShiftPause = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "UPDATE shifts SET isPaused = ?, pauseStartTime = ?, pauseReason = ? WHERE id = ?"
    }

    private val __preparedStmtOfUpdateShiftIdle = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "UPDATE shifts SET isIdle = ?, idleStartTime = ?, idleReason = ? WHERE id = ?"
    }

    private val __preparedStmtOfSetShiftStatus = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "UPDATE shifts SET status = ? WHERE id = ?"
    }

    private val __preparedStmtOfSetSyncStatus = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "UPDATE shifts SET syncStatus = ? WHERE id = ?"
    }

    override fun observeActiveShift(): Flow<ShiftEntity?> {
        val _statement = RoomSQLiteQuery.acquire(ACTIVE_SHIFT_SQL, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("shifts"), object : Callable<ShiftEntity?> {
            override fun call(): ShiftEntity? = readFirstShift(_statement)

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    override suspend fun findActiveShift(): ShiftEntity? {
        val _statement = RoomSQLiteQuery.acquire(ACTIVE_SHIFT_SQL, 0)
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), Callable {
            try {
                readFirstShift(_statement)
            } finally {
                _statement.release()
            }
        })
    }

    override suspend fun findShiftById(id: String): ShiftEntity? {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM shifts WHERE id = ?", 1)
        _statement.bindString(1, id)
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), Callable {
            try {
                readFirstShift(_statement)
            } finally {
                _statement.release()
            }
        })
    }

    override suspend fun getActiveShiftForUser(userId: String): ShiftEntity? {
        val _statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM shifts WHERE (userId = ? OR userId = '') AND finishAt IS NULL AND status IN ('active', 'paused') ORDER BY startAt DESC LIMIT 1", 1)
        _statement.bindString(1, userId)
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), Callable {
            try {
                readFirstShift(_statement)
            } finally {
                _statement.release()
            }
        })
    }

    override suspend fun findPendingShifts(): List<ShiftEntity> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM shifts WHERE syncStatus = 'pending' ORDER BY startAt ASC", 0)
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), Callable {
            val _cursor = query(__db, _statement, false, null)
            try {
                buildList { while (_cursor.moveToNext()) add(readShift(_cursor)) }
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    override suspend fun findServerId(ownerUserId: String, localId: String): String? {
        val _statement = RoomSQLiteQuery.acquire("SELECT serverId FROM shift_id_mappings WHERE ownerUserId = ? AND localId = ?", 2)
        _statement.bindString(1, ownerUserId)
        _statement.bindString(2, localId)
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), Callable {
            val _cursor = query(__db, _statement, false, null)
            try {
                if (_cursor.moveToFirst() && !_cursor.isNull(0)) _cursor.getString(0) else null
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    override suspend fun insertShiftIdMapping(mapping: ShiftIdMappingEntity) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfShiftIdMappingEntity.insert(mapping)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun upsertShift(shift: ShiftEntity) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfShiftEntity.insert(shift)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun deleteShift(id: String) {
        CoroutinesRoom.execute(__db, true, Callable {
            val _stmt = __preparedStmtOfDeleteShift.acquire()
            _stmt.bindString(1, id)
            runUpdate(__preparedStmtOfDeleteShift, _stmt)
        })
    }

    override suspend fun updateShiftPause(shiftId: String, isPaused: Boolean, startedAt: Long?, reason: String?) {
        CoroutinesRoom.execute(__db, true, Callable {
            val _stmt = __preparedStmtOfUpdateShiftPause.acquire()
            _stmt.bindLong(1, if (isPaused) 1L else 0L)
            bindNullableLong(_stmt, 2, startedAt)
            bindNullableString(_stmt, 3, reason)
            _stmt.bindString(4, shiftId)
            runUpdate(__preparedStmtOfUpdateShiftPause, _stmt)
        })
    }

    override suspend fun updateShiftIdle(shiftId: String, isIdle: Boolean, startedAt: Long?, reason: String?) {
        CoroutinesRoom.execute(__db, true, Callable {
            val _stmt = __preparedStmtOfUpdateShiftIdle.acquire()
            _stmt.bindLong(1, if (isIdle) 1L else 0L)
            bindNullableLong(_stmt, 2, startedAt)
            bindNullableString(_stmt, 3, reason)
            _stmt.bindString(4, shiftId)
            runUpdate(__preparedStmtOfUpdateShiftIdle, _stmt)
        })
    }

    override suspend fun setShiftStatus(id: String, status: String) {
        CoroutinesRoom.execute(__db, true, Callable {
            val _stmt = __preparedStmtOfSetShiftStatus.acquire()
            _stmt.bindString(1, status)
            _stmt.bindString(2, id)
            runUpdate(__preparedStmtOfSetShiftStatus, _stmt)
        })
    }

    override suspend fun setSyncStatus(id: String, syncStatus: String) {
        CoroutinesRoom.execute(__db, true, Callable {
            val _stmt = __preparedStmtOfSetSyncStatus.acquire()
            _stmt.bindString(1, syncStatus)
            _stmt.bindString(2, id)
            runUpdate(__preparedStmtOfSetSyncStatus, _stmt)
        })
    }

    // Runs a bound update or delete in a transaction and always hands the statement back.
    private fun runUpdate(shared: SharedSQLiteStatement, _stmt: SupportSQLiteStatement): Int {
        try {
            __db.beginTransaction()
            try {
                val _result = _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
                return _result
            } finally {
                __db.endTransaction()
            }
        } finally {
            shared.release(_stmt)
        }
    }

    // Maps the first row to a ShiftEntity, or returns null when there is none. Does not release.
    private fun readFirstShift(_statement: RoomSQLiteQuery): ShiftEntity? {
        val _cursor = query(__db, _statement, false, null)
        try {
            return if (_cursor.moveToFirst()) readShift(_cursor) else null
        } finally {
            _cursor.close()
        }
    }

    private fun readShift(c: Cursor): ShiftEntity {
        fun col(name: String) = getColumnIndexOrThrow(c, name)
        fun str(name: String): String? = col(name).let { if (c.isNull(it)) null else c.getString(it) }
        fun lng(name: String): Long? = col(name).let { if (c.isNull(it)) null else c.getLong(it) }
        return ShiftEntity(
            id = c.getString(col("id")),
            userId = c.getString(col("userId")),
            startAt = c.getString(col("startAt")),
            finishAt = str("finishAt"),
            pauseStart = str("pauseStart"),
            status = c.getString(col("status")),
            durationHours = col("durationHours").let { if (c.isNull(it)) null else c.getDouble(it) },
            siteObjectId = str("siteObjectId"),
            syncStatus = c.getString(col("syncStatus")),
            lastSyncAt = c.getLong(col("lastSyncAt")),
            startTimeMillis = c.getLong(col("startTimeMillis")),
            elapsedSeconds = c.getLong(col("elapsedSeconds")),
            pauseSeconds = c.getLong(col("pauseSeconds")),
            idleSeconds = c.getLong(col("idleSeconds")),
            totalPauseSeconds = c.getLong(col("totalPauseSeconds")),
            totalIdleSeconds = c.getLong(col("totalIdleSeconds")),
            isPaused = c.getInt(col("isPaused")) != 0,
            isIdle = c.getInt(col("isIdle")) != 0,
            idleReason = str("idleReason"),
            pauseReason = str("pauseReason"),
            pauseStartTime = lng("pauseStartTime"),
            idleStartTime = lng("idleStartTime"),
        )
    }

    private companion object {
        const val ACTIVE_SHIFT_SQL =
            "SELECT * FROM shifts WHERE finishAt IS NULL AND status IN ('active', 'paused') ORDER BY startAt DESC LIMIT 1"
    }
}

internal fun bindNullableString(statement: SupportSQLiteStatement, index: Int, value: String?) {
    if (value == null) statement.bindNull(index) else statement.bindString(index, value)
}

internal fun bindNullableLong(statement: SupportSQLiteStatement, index: Int, value: Long?) {
    if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
}
