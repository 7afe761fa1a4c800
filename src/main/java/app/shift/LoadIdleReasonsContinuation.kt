/*
 * Loads idle reasons for the "installation" category and publishes their labels to idleReasons. On
 * failure it only logs, so idleReasons keeps its previous value.
 */
package app.shift

import android.util.Log
import com.talvitor.work.presentation.screens.shift.ShiftViewModel

internal suspend fun loadIdleReasons(viewModel: ShiftViewModel) {
    viewModel.batchRepository.getIdleReasons("installation")
        .onSuccess { reasons ->
            viewModel.idleReasons.value = reasons.map { it.label }
        }.onFailure {
            Log.e("ShiftViewModel", "getIdleReasons failed: ${it.message}")
        }
}
