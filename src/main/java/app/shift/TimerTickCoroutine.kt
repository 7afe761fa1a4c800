/*
 * Runs a once-per-second loop that recomputes the work, pause and idle seconds of an Active shift
 * from wall-clock timestamps. Each tick reads the state once, derives the live counters, writes a
 * copy back only on change, and every tenth Active tick stores the counters in Room. timerJob
 * holds the single running loop and timerTickCounter the persistence cadence, both kept on the
 * view model.
 */
package app.shift

import android.util.Log
import com.talvitor.work.presentation.screens.shift.ShiftViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/** Periodically updates the elapsed work/pause/idle counters on the shift state. */
private fun ShiftViewModel.timerTickCoroutine(scope: CoroutineScope) {
        // With a loop still running this is a no-op, so repeated calls never start a second
        // ticker; a finished or cancelled job lets a new one start.
        if (timerJob?.isActive == true) return
        timerJob = scope.launch {
            // Tick once per second while the scope is active.
            while (isActive) {
                delay(1.seconds)
                // One snapshot per tick, so the derived seconds and the persisted flags and totals
                // agree.
                val current = _state.value
                if (current is Active) {
                    val now = System.currentTimeMillis()
                    // Whole seconds, truncated: startTime 1,000,000 and now 1,065,500 ms give 65;
                    // pause and idle time are not subtracted.
                    val newElapsed = (now - current.startTime) / 1000

                    // Pause: while a pause is in progress, its seconds are
                    // counted from pauseStartTime.
                    val livePauseSeconds = if (current.isPaused && current.pauseStartTime != null) {
                        val live = (now - current.pauseStartTime!!) / 1000
                        // Clamped so a start time ahead of the device clock gives 0, not negative
                        // seconds.
                        live.coerceAtLeast(0)
                    } else {
                        // Outside a pause the stored value is kept unchanged.
                        current.pauseSeconds
                    }

                    // Idle (простой): пока простой идёт, секунды считаются
                    // от idleStartTime.
                    val liveIdleSeconds = if (current.isIdle && current.idleStartTime != null) {
                        val live = (now - current.idleStartTime!!) / 1000
                        live.coerceAtLeast(0)
                    } else {
                        current.idleSeconds
                    }

                    if (newElapsed != current.elapsedSeconds ||
                        livePauseSeconds != current.pauseSeconds ||
                        liveIdleSeconds != current.idleSeconds) {
                        _state.value = current.copy(
                            elapsedSeconds = newElapsed,
                            pauseSeconds = livePauseSeconds,
                            idleSeconds = liveIdleSeconds
                        )
                    }
                    // Persist timer state to Room every 10 ticks.
                    timerTickCounter++
                    if (timerTickCounter >= 10) {
                        // Incremented only on Active ticks and never reset when a new loop starts,
                        // so the first write after a restart can come early.
                        timerTickCounter = 0
                        try {
                            shiftDao.updateTimerState(
                                shiftId = current.shiftId,
                                totalActiveSeconds = newElapsed,
                                pauseSeconds = livePauseSeconds,
                                idleSeconds = liveIdleSeconds,
                                totalPauseSeconds = current.totalPauseSeconds,
                                totalIdleSeconds = current.totalIdleSeconds,
                                isPaused = current.isPaused,
                                isIdle = current.isIdle
                            )
                        } catch (e: Exception) {
                            // A failed write is only logged; the loop goes on and retries ten
                            // ticks later.
                            Log.w(TAG, "Failed to persist timer state", e)
                        }
                    }
                }
            }
        }
    }
