package app.shift

import com.talvitor.work.presentation.screens.shift.ShiftViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll

internal class ShiftLoadingCoroutine(private val viewModel: ShiftViewModel) {
        suspend fun run() {
            val startTime = System.currentTimeMillis()
            try {
                // Run the loaders in parallel and wait for all of them
                listOf(
                    viewModel.loadScannerSettings(triggerSync = true),
                    viewModel.loadObjects(),
                    viewModel.loadScanNamingTemplate()
                ).joinAll()
                // The pending state is applied only after all three loaders finish.
                viewModel.pendingUiState?.let { viewModel.transitionToShiftState(it) }
                val elapsed = System.currentTimeMillis() - startTime
                // Keep the loading state for at least 600 ms
                if (elapsed < 600L) {
                    // A load that took 250 ms waits another 350 ms; 600 ms or more adds no delay.
                    delay(600L - elapsed)
                }
            } finally {
                // Cleared even on failure or cancellation.
                viewModel._isLoading.value = false
            }
        }
    }
