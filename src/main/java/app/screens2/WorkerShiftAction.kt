/*
 * Turns a case index into one worker-shift view model action, so a single zero-argument callback
 * type can serve many controls. Indices 0 and 1 call the view model directly. Indices 2 to 7
 * launch a coroutine in the view model's scope, with a block built from that view model. Any other
 * index returns the result of refreshing its preferences.
 */
package app.screens2

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.factory.WorkerShiftViewModel
import kotlinx.coroutines.launch

class WorkerShiftAction(
    private val viewModel: WorkerShiftViewModel,
    private val caseIndex: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> viewModel.requestSync()
            1 -> viewModel.reload()
            2 -> with(viewModel) { viewModelScope.launch(block = ShiftStatusCoroutine(this, null)) }
            3 -> with(viewModel) { viewModelScope.launch(block = WorkerShiftCheckContinuation(this, null)) }
            4 -> with(viewModel) { viewModelScope.launch(block = SmokeCheckCoroutine(this, null)) }
            5 -> with(viewModel) { viewModelScope.launch(block = LunchLoadCoroutine(this, null)) }
            6 -> with(viewModel) { viewModelScope.launch(block = WorkerShiftLoadContinuation(this, null)) }
            7 -> with(viewModel) { viewModelScope.launch(block = ShiftSyncAction(this, null)) }
            else -> return viewModel.preferences.refresh()
        }
        // Every branch except the preferences refresh ends here, so the caller gets Unit rather
        // than the launched Job.
        return Unit
    }
}
