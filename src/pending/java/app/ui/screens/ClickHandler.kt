/*
 * Runs one action chosen by kind against state. Kind 0 passes the state's f() plus one to i(),
 * kinds 1 to 14 call ProgressRow.k, 15 to 18 call FetchRoleAssignmentsBlock.g, and every other
 * kind calls ObjectReportCards.g.
 */
package app.ui.screens

import W.i0_2
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import app.ui.progress.ProgressRow
import app.ui.objects.ObjectReportCards
import app.ui.roles.FetchRoleAssignmentsBlock
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Click callback that passes [state] to the handler selected by [kind]. */
class ClickHandler(
    val state: i0_2,
    val kind: Int,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // A state of any other type makes this cast throw ClassCastException. For example,
                // if f() returns 2, then i() receives 3.
                val counter = state as ParcelableSnapshotMutableIntState
                counter.i(counter.f() + 1)
            }
            1 -> ProgressRow.k(state, 0)
            2 -> ProgressRow.k(state, 1)
            3 -> ProgressRow.k(state, 2)
            4 -> ProgressRow.k(state, 3)
            5 -> ProgressRow.k(state, 4)
            6 -> ProgressRow.k(state, 5)
            7 -> ProgressRow.k(state, 6)
            // Kinds 9 to 14 likewise repeat kinds 2 to 7, so each argument from 0 to 6 is reached
            // by two kinds.
            8 -> ProgressRow.k(state, 0) // same call as case 1
            9 -> ProgressRow.k(state, 1)
            10 -> ProgressRow.k(state, 2)
            11 -> ProgressRow.k(state, 3)
            12 -> ProgressRow.k(state, 4)
            13 -> ProgressRow.k(state, 5)
            14 -> ProgressRow.k(state, 6)
            15 -> FetchRoleAssignmentsBlock.g(state, 0)
            16 -> FetchRoleAssignmentsBlock.g(state, 3)
            17 -> FetchRoleAssignmentsBlock.g(state, 5)
            18 -> FetchRoleAssignmentsBlock.g(state, 7)
            19 -> ObjectReportCards.g(state, 0)
            20 -> ObjectReportCards.g(state, 5)
            21 -> ObjectReportCards.g(state, 1)
            22 -> ObjectReportCards.g(state, 2)
            // Kinds above 23 and all negative kinds fall to the next branch, which passes 4, a
            // value that no numbered ObjectReportCards kind uses.
            23 -> ObjectReportCards.g(state, 3)
            else -> ObjectReportCards.g(state, 4)
        }
    }
}
