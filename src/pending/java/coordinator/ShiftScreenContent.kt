/*
 * Lays out a screen body around a padding value. It first builds one content block that wraps
 * ShiftPageContent with every state it holds, then checks AdaptiveKt.isWideLayout. On wide layouts
 * it emits a row made of a SidePanel, which holds ShiftTabsContent with last argument 0, and a
 * weighted box that holds the content. Otherwise it emits a column: an m7_2.a tab strip driven by
 * intState and holding ShiftTabsContent with last argument 1, with the content below it. Both tab
 * variants read the same intState and expandedState.
 */
package coordinator

import Q.m7_2

import adaptive.AdaptiveKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.ParcelableSnapshotMutableIntState

import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel
import com.talvitor.work.presentation.screens.shift.ShiftViewModel

import shared.SharedLambdas

// Scaffold body: side panel and content in a row on wide layouts, tabs above the content otherwise.
class ShiftScreenContent(
    val viewModel: ShiftViewModel,
    val coordinatorViewModel: CoordinatorViewModel,
    val navigator: j2.y_2,
    dayState: W.l0_2<*>,
    weekState: W.l0_2<*>,
    val intState: W.i0_2,
    expandedState: W.l0_2<*>,
    loadingState: W.l0_2<*>,
    errorState: W.l0_2<*>,
    shiftState: W.l0_2<*>,
    filterState: W.l0_2<*>,
    sheetState: W.l0_2<*>,
    selectionState: W.l0_2<*>,
    listState: W.l0_2<*>
) : (B.v0_2, W.o_2, Int) -> Unit {
    /**
     * The constructor takes W.l0_2 values and stores them as W.j1_2, which this assignment
     * requires l0_2 to satisfy; only these fields are passed on to ShiftPageContent and
     * ShiftTabsContent.
     */
    val dayState: W.j1_2<*> = dayState
    val weekState: W.j1_2<*> = weekState
    val expandedState: W.j1_2<*> = expandedState
    val loadingState: W.j1_2<*> = loadingState
    val errorState: W.j1_2<*> = errorState
    val shiftState: W.j1_2<*> = shiftState
    val filterState: W.j1_2<*> = filterState
    val sheetState: W.j1_2<*> = sheetState
    val selectionState: W.j1_2<*> = selectionState
    val listState: W.j1_2<*> = listState

    override fun invoke(padding: B.v0_2, composer: W.o_2, changed: Int) {
        var dirty = changed
        // The padding is checked only when bits 0xe of changed are clear: h(padding) true adds 4,
        // false adds 2.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if ((composer as W.s_2).h(padding)) 4 else 2)
        }
        // Skipping needs dirty masked by 0x5b to equal 18, which means bits 2 and 16 set and bits
        // 1, 8 and 64 clear. Bit 16 is never added here, so it must come from changed, and F()
        // must also return true.
        if ((dirty and 0x5b) == 18 && (composer as W.s_2).F()) {
            (composer as W.s_2).U()
            return
        }
        val wideLayout = AdaptiveKt.isWideLayout(composer)
        // The block is built before the layout choice, so both arms invoke the same content with
        // 6.
        val content = e0.b_2.d(
            -877614828, composer,
            ShiftPageContent(
                viewModel, coordinatorViewModel, navigator, dayState, weekState, intState, expandedState,
                loadingState, errorState, shiftState, filterState, sheetState, selectionState, listState
            )
        )
        if (wideLayout) {
            val composerImpl = composer as W.s_2
            composerImpl.b0(595077269)
            // Both arms start from d_2.c, with the scaffold padding applied through a_2.k.
            val paddedModifier = androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.layout.d_2.c, padding
            )
            val rowPolicy = B.A0_2.b(B.m_2.a, i0.b_2.j, composerImpl, 0)
            val rowKeyHash = composerImpl.P
            val rowLocals = composerImpl.o()
            val rowModifier = i0.q.d(composerImpl, paddedModifier)
            val nodeConstructor = H0.j_2.b
            // The applier check is computed once and reused for the second node inside the row.
            val validApplier = composerImpl.a is W.f_2<*>
            if (!validApplier) {
                W.e_2.D()
                throw NullPointerException()
            }
            composerImpl.f0()
            if (composerImpl.O) {
                composerImpl.n(nodeConstructor)
            } else {
                composerImpl.o0()
            }
            val setMeasurePolicy = H0.j_2.f
            W.e_2.R(setMeasurePolicy, composerImpl, rowPolicy)
            val setLocals = H0.j_2.e
            W.e_2.R(setLocals, composerImpl, rowLocals)
            val setKeyHash = H0.j_2.g
            if (composerImpl.O || composerImpl.P() != rowKeyHash) {
                p2.c_2.t(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            val setModifier = H0.j_2.d
            W.e_2.R(setModifier, composerImpl, rowModifier)
            // The side panel is emitted first, so it sits before the content in the row.
            AdaptiveKt.SidePanel(
                e0.b_2.d(1168310221, composerImpl, ShiftTabsContent(intState, expandedState, 0)), composerImpl, 6
            )
            if (!(1.0f > 0.0)) {
                val message = N.a_2.h("invalid weight ", 1.0f, "; must be greater than zero").toString()
                throw IllegalArgumentException(message)
            }
            // With weight 1.0f the min leaves 1.0f, and LayoutWeightElement with fill true makes
            // the box take the space left in the row after the side panel.
            val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
            val boxModifier = androidx.compose.foundation.layout.d_2.c(LayoutWeightElement(weight, true), 1.0f)
            val boxPolicy = B.t_2.e(i0.b_2.a, false)
            val boxKeyHash = composerImpl.P
            val boxLocals = composerImpl.o()
            val boxMaterialized = i0.q.d(composerImpl, boxModifier)
            if (!validApplier) {
                W.e_2.D()
                throw NullPointerException()
            }
            composerImpl.f0()
            if (composerImpl.O) {
                composerImpl.n(nodeConstructor)
            } else {
                composerImpl.o0()
            }
            // The box repeats the row's node steps in the same order: measure policy, locals, the
            // key hash when O is true or P() changed, then the modifier.
            W.e_2.R(setMeasurePolicy, composerImpl, boxPolicy)
            W.e_2.R(setLocals, composerImpl, boxLocals)
            if (composerImpl.O || composerImpl.P() != boxKeyHash) {
                p2.c_2.t(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            W.e_2.R(setModifier, composerImpl, boxMaterialized)
            content.invoke(composerImpl, 6)
            // The two r(true) calls pair with the box and then the row, and r(false) pairs with
            // this arm's b0 call.
            composerImpl.r(true)
            composerImpl.r(true)
            composerImpl.r(false)
        } else {
            val composerImpl = composer as W.s_2
            composerImpl.b0(598154112)
            val paddedModifier = androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.layout.d_2.c, padding
            )
            val columnPolicy = B.B_2.a(B.m_2.c, i0.b_2.m, composerImpl, 0)
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.o()
            val columnModifier = i0.q.d(composerImpl, paddedModifier)
            val nodeConstructor = H0.j_2.b
            if (composerImpl.a !is W.f_2<*>) {
                W.e_2.D()
                throw NullPointerException()
            }
            composerImpl.f0()
            if (composerImpl.O) {
                composerImpl.n(nodeConstructor)
            } else {
                composerImpl.o0()
            }
            W.e_2.R(H0.j_2.f, composerImpl, columnPolicy)
            W.e_2.R(H0.j_2.e, composerImpl, columnLocals)
            val setKeyHash = H0.j_2.g
            if (composerImpl.O || composerImpl.P() != columnKeyHash) {
                p2.c_2.t(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            W.e_2.R(H0.j_2.d, composerImpl, columnModifier)
            // The selected tab index comes from intState cast to
            // ParcelableSnapshotMutableIntState, so any other W.i0_2 implementation throws
            // ClassCastException here.
            m7_2.a(
                (intState as ParcelableSnapshotMutableIntState).f(), null,
                (composerImpl.m(Q.O0_2.a) as Q.M0_2).p, SharedLambdas.tabIndicator, 8f, null, null,
                e0.b_2.d(1471262000, composerImpl, ShiftTabsContent(intState, expandedState, 1)),
                composerImpl, 12610560, 98
            )
            // The content follows the tab strip in the column; r(true) then pairs with the column
            // node, and r(false) with this arm's b0 call.
            content.invoke(composerImpl, 6)
            composerImpl.r(true)
            composerImpl.r(false)
        }
    }
}
