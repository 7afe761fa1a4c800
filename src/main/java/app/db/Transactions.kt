package app.db

import androidx.room.withTransaction
import com.talvitor.work.data.local.database.AppDatabase

/** Runs [block] in one transaction of [database]: a failure rolls back every write made in it. */
suspend fun inTransaction(database: AppDatabase, block: suspend () -> Unit) {
    database.withTransaction { block() }
}
