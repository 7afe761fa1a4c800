package app.installer.home

import com.talvitor.work.presentation.screens.shift.ShiftViewModel

import app.lambdas.ViewModelActionLambda
import app.navigation.NavigateLambda
import app.shift.Active
import app.shift.Paused
import app.shift.ShiftState

import ui.components.BottomNavigation

class ShiftScreenLambda(
    val onBack: Active?,
    val headerState: W.j1_2<ShiftState>,
    val viewModel: ShiftViewModel,
    val listState: W.l0_2<*>,
    val navigator: j2.y_2
) : Function2<W.o_2, Int, Unit> {

    override fun invoke(composer: W.o_2, changed: Int) {
        // When changed masked with 11 equals 2 and F() returns true, only U() runs and nothing
        // below is emitted.
        if ((changed and 11) == 2 && (composer as W.s_2).F()) {
            (composer as W.s_2).U()
        } else {
            val modifier = i0.n_2.b
            val columnPolicy = B.B_2.a(B.m_2.c, i0.b_2.m, composer, 0)
            val composerImpl = composer as W.s_2
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.o()
            val columnModifier = i0.q.d(composer, modifier)
            val nodeFactory = H0.j_2.b
            val hasApplier = composerImpl.a is W.f_2
            // If composerImpl.a is not a W.f_2, W.e_2.D() is called and the NullPointerException
            // is thrown before any node is started.
            if (!hasApplier) {
                W.e_2.D()
                throw NullPointerException()
            }
            composerImpl.f0()
            // When O is true a node is created with nodeFactory; otherwise o0() is called instead.
            if (composerImpl.O) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.o0()
            }
            val setMeasurePolicy = H0.j_2.f
            W.e_2.R(setMeasurePolicy, composer, columnPolicy)
            val setLocals = H0.j_2.e
            W.e_2.R(setLocals, composer, columnLocals)
            val setKeyHash = H0.j_2.g
            // The key hash is written only when O is true or P() differs from the value captured
            // before this node.
            if (composerImpl.O || composerImpl.P() != columnKeyHash) {
                p2.c_2.t(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = H0.j_2.d
            W.e_2.R(setModifier, composer, columnModifier)
            // The conditional button block sits between b0(-897753809) and r(false). Both calls
            // run on every path, whatever onBack and headerState hold.
            composerImpl.b0(-897753809)
            // The action button appears only when onBack is null and the header state is Paused.
            if (onBack == null) {
                if (headerState.value is Paused) {
                    val boxModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                        16f,
                        12f
                    )
                    val boxPolicy = B.t_2.e(i0.b_2.a, false)
                    val boxKeyHash = composerImpl.P
                    val boxLocals = composerImpl.o()
                    val boxMaterializedModifier = i0.q.d(composer, boxModifier)
                    if (!hasApplier) {
                        W.e_2.D()
                        throw NullPointerException()
                    }
                    composerImpl.f0()
                    if (composerImpl.O) {
                        composerImpl.n(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    W.e_2.R(setMeasurePolicy, composer, boxPolicy)
                    W.e_2.R(setLocals, composer, boxLocals)
                    if (composerImpl.O || composerImpl.P() != boxKeyHash) {
                        p2.c_2.t(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    W.e_2.R(setModifier, composer, boxMaterializedModifier)
                    ShiftScreenComponents.ActionButton(
                        ViewModelActionLambda(23, viewModel, listState),
                        null,
                        composer,
                        0,
                        2
                    )
                    // This r(true) ends the box started by f0() above. The r(true) after BottomBar
                    // ends the column, so each f0() keeps one matching close.
                    composerImpl.r(true)
                }
            }
            composerImpl.r(false)
            // BottomBar comes after the conditional block, so it is emitted inside the column
            // below any button.
            BottomNavigation.BottomBar(ScreenState.SHIFT, NavigateLambda(navigator, 3), null, 0, 0, composer, 6, 28)
            composerImpl.r(true)
        }
    }
}
