/*
 * About half a second after a shift is ended, checks once more that the server no longer reports
 * it. If the account is still current and getShiftMe returns a shift whose id matches activeShift,
 * a user warning is shown. A failed request ends the check silently.
 */
package app.shift

import android.util.Log
import com.talvitor.work.presentation.screens.shift.ShiftViewModel
import kotlinx.coroutines.delay

class ShiftEndVerifier {
    private val viewModel: ShiftViewModel
    private val account: AnalysisState

    constructor(viewModel: ShiftViewModel, account: AnalysisState) {
        this.viewModel = viewModel
        this.account = account
    }

    suspend fun verify() {
        delay(500L)
        if (!this.viewModel.isCurrent(this.account)) {
            return
        }
        // The account is checked both before and after this request, so an account switch during
        // either wait stops the check.
        val result = this.viewModel.api.getShiftMe()
        if (result.isFailure) {
            return
        }
        val shift = result.getOrNull()
        if (this.viewModel.isCurrent(this.account)) {
            if ((shift != null) && shift.shiftId == this.viewModel.activeShift) {
                Log.w("ShiftViewModel", "WARNING: Shift still active on server after ending!")
                this.viewModel.showWarning("\u0421\u043c\u0435\u043d\u0430 \u0437\u0430\u0432\u0435\u0440\u0448\u0435\u043d\u0430, \u043d\u043e \u0441\u0435\u0440\u0432\u0435\u0440 \u0435\u0449\u0451 \u043f\u043e\u043a\u0430\u0437\u044b\u0432\u0430\u0435\u0442 \u0435\u0451 \u0430\u043a\u0442\u0438\u0432\u043d\u043e\u0439. \u041f\u043e\u0434\u043e\u0436\u0434\u0438\u0442\u0435 \u043d\u0435\u043c\u043d\u043e\u0433\u043e")
                return
            }
            Log.d("ShiftViewModel", "Verified: No active shift on server")
        }
    }
}
