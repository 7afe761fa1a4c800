/*
 * Loops forever, waiting 30 seconds per tick and reloading brigade details only when c_2.f()
 * returns true.
 */
package app.screens2

import N.c_2
import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.factory.SeniorWorkerIdleViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IdleStatusPoller(
    private val viewModel: SeniorWorkerIdleViewModel
) {
    suspend fun run() {
        while (true) {
            delay(30_000)
            if (c_2.f().not()) continue
            // Launched separately so a slow reload does not hold up the next tick.
            viewModel.viewModelScope.launch { viewModel.loadBrigadeDetails(true) }
        }
    }
}
