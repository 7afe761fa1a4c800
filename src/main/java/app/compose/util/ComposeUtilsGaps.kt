package app.compose.util

import androidx.room.RoomDatabase
import app.db.sqlite.SqlProgram
import java.util.concurrent.Executor

/** Binds a real number (value first, as [SqlProgram.bindDouble]). */
internal fun SqlProgram.bindReal(value: Double, index: Int) = bindDouble(value, index)

internal fun SqlProgram.bindReal(value: Float, index: Int) = bindDouble(value.toDouble(), index)

/** The database's query executor. */
internal val RoomDatabase.internalQueryExecutor: Executor
    get() = queryExecutor

/** The database's transaction executor. */
internal val RoomDatabase.internalTransactionExecutor: Executor
    get() = transactionExecutor
