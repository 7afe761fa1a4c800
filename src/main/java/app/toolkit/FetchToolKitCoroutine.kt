/*
 * Loads the view model's kit through its repository and stores it with its team size passed
 * through AppNavigator.clamp with bounds 1 and 20, or stores the error message instead; loading
 * stays true until either arrives.
 */
package app.toolkit

import com.talvitor.work.presentation.screens.toolkits.ToolKitDispatchViewModel
import app.util.AppNavigator
import kotlinx.coroutines.flow.update

internal suspend fun fetchToolKitCoroutine(vm: ToolKitDispatchViewModel) {
    vm._state.update { it.copy(loading = true, error = null) }
    val result = vm.repository.getKit(vm.kitId)
    result.fold(
        onSuccess = { kit ->
            vm._state.update { it.copy(
                kit = kit,
                teamSize = AppNavigator.clamp(kit.teamSize, 1, 20),
                loading = false
            ) }
        },
        onFailure = { e ->
            vm._state.update { it.copy(
                error = e.message,
                loading = false
            ) }
        }
    )
}
