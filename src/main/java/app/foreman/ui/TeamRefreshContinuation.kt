/*
 * Reloads the team and the status at the same time in the given scope, with isEditingState true
 * for the whole run. Each result is applied on its own: team success replaces itemsState and team
 * failure only logs. Status success or failure clears filterState loading and stores either the
 * items or the error message.
 */
package app.foreman.ui

import android.util.Log
import com.talvitor.work.presentation.screens.foreman.ForemanViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun ForemanViewModel.refreshTeam(scope: CoroutineScope) {
    isEditingState.value = true
    val teamDeferred = scope.async { loadTeamResult() }
    val statusDeferred = scope.async { fetchStatus() }

    teamDeferred.await().let { teamResult ->
        teamResult.onSuccess { itemsState.value = it }
        teamResult.onFailure { error -> Log.e("ForemanVM", "Team error: ${error.message}") }
    }

    statusDeferred.await().let { statusResult ->
        statusResult.onSuccess { statusItems ->
            filterState.value = filterState.value.copy(items = statusItems, isLoading = false)
        }
        statusResult.onFailure { error ->
            filterState.value = filterState.value.copy(isLoading = false, errorMessage = error.message)
        }
    }

    isEditingState.value = false
}
