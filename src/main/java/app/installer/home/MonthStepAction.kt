package app.installer.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Step 0 moves the month offset one month back; any other step moves it one month
 * forward, but never past the current month (offset 0). Both clear the selection.
 */
class MonthStepAction(
    private val monthState: MutableIntState,
    private val selectedMonth: MutableState<Int?>,
    private val step: Int,
) : () -> Unit {

    override fun invoke() {
        when (step) {
            0 -> {
                // Going back has no lower bound, so the offset can become any negative number.
                monthState.intValue = monthState.intValue - 1
                selectedMonth.value = null
            }
            else -> {
                // Stepping forward stops at 0 and keeps the selection there. For example, -2 goes
                // to -1, then 0, then stays 0.
                if (monthState.intValue < 0) {
                    monthState.intValue = monthState.intValue + 1
                    selectedMonth.value = null
                }
            }
        }
    }
}
