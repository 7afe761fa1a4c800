package app.screens2

import com.talvitor.work.presentation.screens.factory.WorkerShiftViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

/**
 * The worker shift's actions (WorkerShiftViewModel.pauseState): one runs at a time, the value is
 * true while one runs, [message] holds the last failure's text. Each action reloads the screen
 * when it ends.
 */
class ShiftPauseState(internal val viewModel: WorkerShiftViewModel) : MutableStateFlow<Boolean> by MutableStateFlow(false) {
    val message = MutableStateFlow<String?>(null)

    /** Runs [step] unless another action runs (then nothing happens). */
    suspend fun execute(step: suspend () -> Unit) {
        if (!compareAndSet(false, true)) return
        message.value = null
        try {
            step()
        } finally {
            value = false
            viewModel.reload()
        }
    }

    suspend fun start(step: suspend () -> Unit) = execute(step)

    suspend fun m(step: suspend () -> Unit) = execute(step)

    /** Sets the value to what [function] makes of it (WorkerShiftLoadSuspend: update { reset() }). */
    fun update(function: (Boolean) -> Boolean) {
        value = function(value)
    }

    /** The idle value; the last failure is forgotten. */
    fun reset(): Boolean {
        message.value = null
        return false
    }

    /** True on success; a failure's text (or [failure]) goes to [message]. */
    internal fun check(result: Result<*>, failure: String): Boolean {
        result.onFailure { message.value = it.message ?: failure }
        return result.isSuccess
    }
}

/** Starts a production shift (no site object) unless one is active. */
class SendItemsContinuation(private val state: ShiftPauseState) : suspend () -> Unit {
    override suspend fun invoke() {
        val vm = state.viewModel
        if (vm.activeShift.value != null) return
        state.check(vm.shiftRepository.startShift(null).onSuccess { vm.saveLocal(it.id, it.startAt) }, "Не удалось начать смену")
    }
}

/** Starts a break of [reason] ("smoke" or "lunch") in the active shift. */
class ShiftBreakStartCoroutine(private val reason: String, private val state: ShiftPauseState) : suspend () -> Unit {
    override suspend fun invoke() {
        val shift = state.viewModel.activeShift.value
        val result = if (shift == null) Result.failure(IllegalStateException("Сначала начните смену"))
        else state.viewModel.pauseRepository.startPause(shift.id, reason)
        state.check(result, "Не удалось начать перерыв")
    }
}

/** The smoke break's step (FetchByCodeContinuation): a break of [reason]. */
class SimpleTopAppBarHolder(private val reason: String, private val state: ShiftPauseState) : suspend () -> Unit {
    override suspend fun invoke() = ShiftBreakStartCoroutine(reason, state)()
}

/** Finishes the active shift; a running break or idle time ends with it. */
class EndShiftSync(private val state: ShiftPauseState, completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        val vm = state.viewModel
        val shift = vm.activeShift.value
        val result = if (shift == null) Result.failure(IllegalStateException("Нет активной смены"))
        else vm.shiftRepository.finishShift(shift.id, app.work.repository.nowIso()).onSuccess { runCatching { vm.shiftDao.setShiftStatus(shift.id, "finished") } }
        state.check(result, "Не удалось завершить смену. Попробуйте ещё раз")
    }
}

/** Ends the running break or idle time. */
class FormState(private val state: ShiftPauseState, completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        val vm = state.viewModel
        val shift = vm.activeShift.value
        val result = when {
            shift == null -> Result.failure(IllegalStateException("Нет активной смены"))
            shift.isIdle || vm.activePause.value?.reason?.startsWith("idle:") == true -> vm.pauseRepository.endIdle(shift.id)
            else -> vm.pauseRepository.endPause(shift.id)
        }
        state.check(result, "Не удалось завершить перерыв")
    }
}

// WorkerShiftAction's launched steps (cases 2-7), each built with the view model and a null frame.

/** Case 2: starts the shift (FetchByDayBlock). */
class ShiftStatusCoroutine(private val viewModel: WorkerShiftViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FetchByDayBlock(viewModel)
}

/** Case 3: ends the shift (WorkerShiftCheckContinuation). */
fun WorkerShiftCheckContinuation(viewModel: WorkerShiftViewModel, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { WorkerShiftCheckContinuation(viewModel).run() }

/** Case 4: a smoke break (FetchByCodeContinuation). */
class SmokeCheckCoroutine(private val viewModel: WorkerShiftViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FetchByCodeContinuation(viewModel)
}

/** Case 5: a lunch break. */
fun LunchLoadCoroutine(viewModel: WorkerShiftViewModel, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { LunchLoadCoroutine(viewModel)(this) }

/** Case 6: ends the break or idle time (WorkerShiftLoadContinuation). */
fun WorkerShiftLoadContinuation(viewModel: WorkerShiftViewModel, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { WorkerShiftLoadContinuation(viewModel).run() }

/** Case 7: loads the facility and the screen again (WorkerShiftLoadSuspend). */
class ShiftSyncAction(private val viewModel: WorkerShiftViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = WorkerShiftLoadSuspend(viewModel)
}
