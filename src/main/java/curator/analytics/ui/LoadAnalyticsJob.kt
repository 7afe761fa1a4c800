/*
 * View model extension that fetches analytics in viewModelScope and moves the shared UI state from
 * loading to either success or failure.
 */
package curator.analytics.ui

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.curator.analytics.CuratorAnalyticsViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun CuratorAnalyticsViewModel.loadAnalytics(period: String) {
    viewModelScope.launch {
        // Clears the old error and stores the period before the request.
        mutableState.update { it.copy(isLoading = true, error = null, period = period) }
        curatorRepository.getAnalytics(period).fold(
            onSuccess = { response ->
                mutableState.update { it.copy(isLoading = false, days = response.days) }
            },
            onFailure = { e ->
                mutableState.update {
                    // The previous days list is kept on failure, and a null exception message
                    // becomes a fixed fallback text.
                    it.copy(
                        isLoading = false,
                        error = e.message ?: "Ошибка загрузки аналитики"
                    )
                }
            }
        )
    }
}
