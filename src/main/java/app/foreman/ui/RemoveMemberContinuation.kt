/*
 * Removes a member through the repository and reports the outcome through onResult. On success it
 * launches a team refresh without waiting for it, so onResult(true) fires before the list reloads.
 * On failure it writes the message to selectedTaskState and reports false.
 */
package app.foreman.ui

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.foreman.ForemanViewModel
import kotlinx.coroutines.launch

internal suspend fun ForemanViewModel.removeMember(memberId: String, onResult: (Boolean) -> Unit) {
    teamRepository.removeMember(memberId).fold(
        onSuccess = {
            Log.d("ForemanViewModel", "Refreshing team data...")
            viewModelScope.launch { refreshTeam(this) }
            onResult(true)
        },
        onFailure = {
            selectedTaskState.value = "Не удалось удалить из бригады: ${it.message}"
            onResult(false)
        }
    )
}
