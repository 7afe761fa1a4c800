/*
 * Starts one active-shift check for an account by wiring the shift step objects and the result
 * handlers into the view model's guardedCall. ActiveShiftChecker receives the lookup result and
 * ShiftActionHandler in mode 0 calls onCheckFailed, and both share the quiet flag.
 */
package app.shift

import android.util.Log
import app.common.IndexedCallback
import com.talvitor.work.presentation.screens.shift.ShiftViewModel

class ShiftRefresher {
    private val viewModel: ShiftViewModel
    private val account: AnalysisState
    private val quiet: Boolean

    constructor(viewModel: ShiftViewModel, account: AnalysisState, quiet: Boolean) {
        this.viewModel = viewModel
        this.account = account
        this.quiet = quiet
    }

    suspend fun refresh() {
        Log.d("ShiftViewModel", "Checking for active shift (quiet=${this.quiet})...")
        // Only a non-quiet check blanks the screen, and never while an Active shift is shown, so a
        // visible timer stays on screen.
        if (!this.quiet && (this.viewModel.state.value !is Active)) {
            this.viewModel.state.value = EmptyState
        }
        val guardedCall = this.viewModel.guardedCall
        val fetch = ShiftFetchStep(this.viewModel, this.account, null)
        val onReady = ShiftReadyStep(this.viewModel, this.account, null)
        val fetchFlag = ShiftFlagStep(this.viewModel, null)
        val onResult = ActiveShiftChecker(this.viewModel, this.account, this.quiet)
        val callback = IndexedCallback(24, this.viewModel, this.account)
        val onError = ShiftActionHandler(this.viewModel, this.account, this.quiet)
        guardedCall.runGuarded(fetch, onReady, fetchFlag, onResult, callback, onError)
    }
}
