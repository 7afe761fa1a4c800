package app.messenger.ui

import com.talvitor.work.presentation.screens.messenger.MessengerSettingsViewModel

/**
 * Loads the cached message count and the database file size, then stores both in a single state
 * update.
 */
private suspend fun MessengerSettingsViewModel.loadDatabaseSize() {
    val pendingRequests = repository.cachedMessageCount()
    // The database file may be unavailable; its size then counts as zero
    val cacheBytes = try {
        context.getDatabasePath("talvitor_work_db").length()
    } catch (e: Exception) {
        0L
    }
    state.value = state.value.copy(
        cachedMessages = pendingRequests,
        cacheBytes = cacheBytes,
    )
}
