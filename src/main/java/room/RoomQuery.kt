package room

import androidx.room.RoomSQLiteQuery

/** Pooled Room statements. */
object RoomQuery {
    /** A statement of [sql] with [argumentCount] `?` placeholders (count first). */
    @JvmStatic
    fun acquire(argumentCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argumentCount)
}
