/*
 * Loads the support inbox for the segment and category in a given state snapshot and writes either
 * the result or the failure text into the view model's UI state. Both paths clear isLoading.
 */
package app.messenger.ui

import com.talvitor.work.presentation.screens.messenger.SupportInboxViewModel

class LoadSupportInboxCoroutine(
    val `$viewModel`: SupportInboxViewModel,
    val `$state`: SupportInboxUiState,
) {
    suspend operator fun invoke() {
        // When the response has an empty category list, the categories already held are kept. When
        // the exception has no message, a fixed Russian text is used.
        `$viewModel`.repository.fetchSupportInbox(
            segment = `$state`.segment,
            category = `$state`.category,
        ).onSuccess { q ->
            `$viewModel`.uiState.value = `$viewModel`.uiState.value.copy(
                isLoading = false,
                items = q.items,
                waitingCount = q.waitingCount,
                inProgressCount = q.inProgressCount,
                categories = q.categories.ifEmpty { `$viewModel`.uiState.value.categories },
            )
        }.onFailure { err ->
            `$viewModel`.uiState.value = `$viewModel`.uiState.value.copy(
                isLoading = false,
                error = err.message ?: "Не удалось загрузить очередь",
            )
        }
    }
}
