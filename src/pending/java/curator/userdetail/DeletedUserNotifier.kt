/*
 * If the state flags a deletion, shows the deleted name or a fixed fallback text in a snackbar,
 * then either runs onDeleted or calls navigator.o().
 */
package curator.userdetail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import j2.y_2

class DeletedUserNotifier(
    private val repository: SnackbarHostState,
    private val isDeleted: Boolean,
    private val onDeleted: (() -> Unit)?,
    private val navigator: y_2,
    private val stateFlow: State<SerialUtils>
) {
    suspend fun notifyDeleted() {
        val state = stateFlow.value
        if (!state.isDeleted) return
        val message = state.deletedName ?: "Пользователь удалён"
        repository.showSnackbar(message)
        // This is the constructor flag, not state.isDeleted; when onDeleted is null this branch
        // does nothing.
        if (isDeleted) {
            onDeleted?.invoke()
        } else {
            navigator.o()
        }
    }
}
