/*
 * Coroutine body run with a scope: it calls fetchIdleReasons with a null argument and passes a
 * successful result to model.mutableBatchState.j. On failure it only logs the exception message.
 */
package app.ui.buttons

import android.util.Log
import com.talvitor.work.presentation.components.ShiftControlBarViewModel
import kotlinx.coroutines.CoroutineScope

class IdleReasonsCollector(
    val model: ShiftControlBarViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = model.batchRepo.fetchIdleReasons(null)
        result
            .onSuccess { model.mutableBatchState.j(it) }
            .onFailure { Log.e("ShiftControl", "idleReasons: ${it.message}") }
    }
}
