/*
 * Calls refresh(true) every 60 seconds until it is cancelled, with the first call after a full
 * minute's delay.
 */
package app.installer.home

import com.talvitor.work.presentation.screens.shift.ShiftViewModel
import kotlinx.coroutines.delay

internal class ShiftPollingCoroutine(
    private val model: ShiftViewModel,
) {
    suspend fun run() {
        while (true) {
            delay(60_000L)
            model.refresh(true)
        }
    }
}
