package app.compose.util

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/** Room queries run from coroutines. */
internal object RoomCalls {
    /** Runs [callable] on the database's query executor outside a transaction; cancelling the coroutine cancels [signal]. */
    suspend fun <R> execute(database: RoomDatabase, signal: CancellationSignal, callable: Callable<R>): R =
        CoroutinesRoom.execute(database, false, signal, callable)
}
