/*
 * Declares the database operations callers rely on: transactions, raw SQL, compiled statements and
 * queries that return an Android Cursor.
 */
package app.db.sqlite

import android.database.Cursor
import android.os.CancellationSignal
import java.io.Closeable

interface SqlDatabase : Closeable {
    fun beginTransaction()

    fun endTransaction()

    fun setTransactionSuccessful()

    fun inTransaction(): Boolean

    fun isWriteAheadLoggingEnabled(): Boolean

    fun query(query: SqlQuery): Cursor

    fun yieldIfContended()

    fun execSQL(sql: String)

    fun isOpen(): Boolean

    fun compileStatement(sql: String): SqlStatement

    /**
     * Like the other query, but takes a CancellationSignal the caller can use to cancel the query.
     */
    fun query(
        query: SqlQuery,
        cancellationSignal: CancellationSignal
    ): Cursor
}
