package action

import app.remote.dto.PauseResponse
import com.talvitor.work.data.local.database.entities.ShiftEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Runs the worker's shift actions one at a time: [busy] while one runs, [error] with the last
 * failure. [shift] and [pause] are read when an action starts; [reload] runs after each action.
 */
class ActionRunner(
    private val shift: () -> ShiftEntity?,
    private val pause: () -> PauseResponse?,
    private val reload: () -> Unit,
) {
    val busy = MutableStateFlow(false)
    val error = MutableStateFlow<String?>(null)

    /** Ignored while another action runs; a failure shows its own text, else [failure]. */
    fun launch(scope: CoroutineScope, failure: String, action: suspend (ShiftEntity?, PauseResponse?) -> Result<*>) {
        if (busy.value) return
        busy.value = true
        error.value = null
        scope.launch {
            action(shift(), pause()).onFailure { error.value = it.message ?: failure }
            busy.value = false
            reload()
        }
    }
}
