package app.db.adapters

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import app.shift.dao.MessageSqlStatement

/**
 * A shared statement chosen by id; the ids are those of MessageSqlStatement, whose text it runs.
 */
open class EntityAdapter(private val database: RoomDatabase, val statementId: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = MessageSqlStatement(database, statementId).createQuery()
}
