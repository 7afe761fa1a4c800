/*
 * Holds the messenger settings screen's state: saved settings, load and save progress, server
 * reachability, request and cache counts, and message text.
 */
package app.messenger.ui

import app.work.repository.MessengerSettingsState

data class MessengerSettingsUiState(
    val settings: MessengerSettingsState,
    val isLoading: Boolean,
    val isSaving: Boolean,
    val serverAvailable: Boolean,
    val pendingRequests: Int,
    val cachedMessages: Int,
    val cacheBytes: Long,
    val info: String?,
    val error: String?
)
