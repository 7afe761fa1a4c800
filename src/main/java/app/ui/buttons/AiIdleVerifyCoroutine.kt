/*
 * Marks one idle id as loading in the per-id state map, asks the repository to verify it, then
 * replaces that entry with the result or the error message.
 */
package app.ui.buttons

import com.talvitor.work.presentation.components.AiIdleVerifyViewModel

private suspend fun AiIdleVerifyViewModel.aiIdleVerify(idleId: String) {
    val cur = _state.value
    val key = idleId
    _state.value = cur + (key to IdleVerifyState(loading = true))
    aiRepository.verifyIdle(idleId)
        .onSuccess { res ->
            val c2 = _state.value
            _state.value = c2 + (key to IdleVerifyState(loading = false, result = res))
        }
        .onFailure { e ->
            val c2 = _state.value
            _state.value = c2 + (key to IdleVerifyState(loading = false, error = e.message ?: "Ошибка"))
        }
}
