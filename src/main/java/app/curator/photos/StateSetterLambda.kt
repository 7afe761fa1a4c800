/*
 * Writes one fixed value into a shared MutableState of Any? each time it is invoked, so a single
 * class can serve as many no-argument handlers. The value is chosen by actionId and may be a
 * boolean, a ToolIssueState or SupportStatusFilter entry, a priority string, null or a small
 * integer.
 */
package app.curator.photos

import androidx.compose.runtime.MutableState
import app.cyrafen.ui.ToolIssueState
import app.support.ui.SupportStatusFilter

/**
 * Общая лямбда установки значения состояния; записываемое значение выбирается по actionId.
 */
class StateSetterLambda(
    val state: MutableState<Any?>,
    val actionId: Int
) : Function0<Unit> {
    override fun invoke() {
        // Every branch assigns, so each call writes something. Ids 4, 5 and 6 all give
        // ToolIssueState.MENU, and any id outside 0 to 28 falls to else and writes true; for
        // example, actionId 40 sets true. The state passed in must accept whatever type its id
        // writes.
        when (actionId) {
            0 -> state.value = true
            1 -> state.value = false
            2 -> state.value = ToolIssueState.REOPEN
            3 -> state.value = ToolIssueState.EDIT
            4 -> state.value = ToolIssueState.MENU
            5 -> state.value = ToolIssueState.MENU
            6 -> state.value = ToolIssueState.MENU
            7 -> state.value = SupportStatusFilter.ALL
            8 -> state.value = SupportStatusFilter.OPEN
            9 -> state.value = SupportStatusFilter.IN_PROGRESS
            10 -> state.value = SupportStatusFilter.RESOLVED
            11 -> state.value = true
            12 -> state.value = false
            13 -> state.value = "low"
            14 -> state.value = "medium"
            15 -> state.value = "high"
            16 -> state.value = false
            17 -> state.value = false
            18 -> state.value = false
            19 -> state.value = null
            20 -> state.value = 0
            21 -> state.value = 1
            22 -> state.value = null
            23 -> state.value = 0
            24 -> state.value = 1
            25 -> state.value = false
            26 -> state.value = true
            27 -> state.value = true
            28 -> state.value = false
            else -> state.value = true
        }
    }
}
