package app.messenger.ui

import android.content.Context
import app.work.repository.ChatRepository

/** The messenger's share of the device storage: cached messages and the database file's size. */
class MessengerDatabaseStats(val cachedMessages: Int, val databaseSizeBytes: Long, val error: String?)

class MessengerDatabaseStatsService(private val repository: ChatRepository, private val context: Context) {
    suspend fun loadDatabaseStats(): MessengerDatabaseStats = try {
        MessengerDatabaseStats(repository.cachedMessageCount(), context.getDatabasePath("talvitor_work_db").length(), null)
    } catch (e: Exception) {
        MessengerDatabaseStats(0, 0L, "Не удалось узнать размер кэша")
    }
}

/** The database size as the settings load names it (databaseSizeBytes is the cache's bytes). */
fun MessengerSettingsUiState.copy(databaseSizeBytes: Long): MessengerSettingsUiState = copy(cacheBytes = databaseSizeBytes)
