/*
 * Polls the shift view model only while the owner is at least STARTED: the loop is cancelled on
 * stop and runs again on each start.
 */
package app.installer.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.talvitor.work.presentation.screens.shift.ShiftViewModel

private class ShiftLifecycleCoroutine(
    private val owner: LifecycleOwner,
    private val model: ShiftViewModel,
) {
    suspend fun run() {
        val polling = ShiftPollingCoroutine(model)
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) { polling.run() }
    }
}
