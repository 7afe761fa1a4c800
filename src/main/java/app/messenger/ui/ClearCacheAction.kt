/*
 * Clears the chat message cache through the settings view model's repository and writes the
 * outcome into its UI state, as info text on success or error text on failure. It then refreshes
 * the database size.
 */
package app.messenger.ui

import androidx.lifecycle.viewModelScope
import app.work.repository.ChatRequestsRepository
import com.talvitor.work.presentation.screens.messenger.MessengerSettingsViewModel
import kotlinx.coroutines.launch

/**
 * Очистка кэша переписки с сообщением о результате и повторной загрузкой сведений о кэше.
 */
class ClearCacheAction(private val viewModel: MessengerSettingsViewModel) {
    suspend fun invoke() {
        val result = (viewModel.repository as ChatRequestsRepository).clearMessageCache()
        result.onSuccess {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                info = "Кэш переписки очищен"
            )
        }
        result.onFailure {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                error = "Не удалось очистить кэш"
            )
        }
        // The reload is launched in the view model's scope after either outcome, so the cache
        // figures refresh even when clearing failed; it runs as a separate coroutine, so invoke
        // returns without waiting for it.
        viewModel.viewModelScope.launch {
            viewModel.loadDatabaseSize()
        }
    }
}
