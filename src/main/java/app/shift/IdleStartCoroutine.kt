/*
 * Starts an idle period (простой) on the server and mirrors it into the shift screen state. The
 * repository's Result picks the path: a server event sets the idle fields from its own start time,
 * an offline-queued failure sets them optimistically from the device clock, and any other failure
 * only shows an error message. startInProgress is cleared in the finally block, so every outcome
 * releases it, including an exception or cancellation.
 */
package app.shift

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.sync.OfflineQueuedException
import com.talvitor.work.presentation.screens.shift.ShiftViewModel
import kotlinx.coroutines.launch

private fun ShiftViewModel.idleStartCoroutine(reason: String) {
        viewModelScope.launch {
            try {
                Log.d(TAG, "Starting idle on server, reason: $reason")

                // A failure carrying OfflineQueuedException means the request was queued rather
                // than lost, so it is handled apart from real errors.
                val result = pauseRepository.startIdle(reason)

                result.fold(
                    onSuccess = { idleEvent ->
                        Log.d(TAG, "Idle started on server: ${idleEvent.id}")

                        val idleStartTime = try {
                            // The server's startedAt becomes epoch milliseconds, so the tick loop
                            // counts idle from the server's moment rather than from when the
                            // response arrived.
                            java.time.OffsetDateTime.parse(idleEvent.startedAt).toInstant().toEpochMilli()
                        } catch (_: Exception) {
                            // A parse failure falls back to the device clock instead of dropping
                            // the successful start.
                            System.currentTimeMillis()
                        }

                        _state.value = _state.value.let { currentState ->
                            if (currentState is Active) {
                                // Only an Active state gets the idle fields; if the state changed
                                // while the request was in flight, it is kept as is.
                                currentState.copy(
                                    isIdle = true,
                                    idleStartTime = idleStartTime,
                                    idleSeconds = 0L,
                                    idleReason = reason
                                )
                            } else currentState
                        }
                    },
                    onFailure = { error ->
                        if (error is OfflineQueuedException) {
                            // IdleStart поставлен в offline-очередь → оптимистично
                            // показываем «простой идёт» в UI без подтверждения сервера.
                            Log.i(TAG, "Idle queued offline — applying optimistic UI")
                            val now = System.currentTimeMillis()
                            _state.value = _state.value.let { currentState ->
                                if (currentState is Active) {
                                    currentState.copy(
                                        isIdle = true,
                                        idleStartTime = now,
                                        idleSeconds = 0L,
                                        idleReason = reason
                                    )
                                } else currentState
                            }
                            showMessage(
                                "📤 Простой «$reason» будет отправлен когда появится сеть"
                            )
                        } else {
                            // Other failures leave the state untouched, so the screen keeps
                            // showing no idle.
                            Log.e(TAG, "Failed to start idle on server", error)
                            showMessage("Ошибка запуска простоя: ${error.message}")
                        }
                    }
                )
            } finally {
                // Lock release at the very end of the coroutine.
                startInProgress = false
            }
        }
    }
