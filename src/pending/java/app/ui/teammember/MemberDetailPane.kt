/*
 * Draws the member detail body inside the given padding values, choosing one of four branches from
 * the MemberDetailUiState read through viewModelState. The order of the checks sets the priority:
 * loading, then error, then detail, then nothing. So when isLoading is true, an error set at the
 * same time is not shown. Each branch is bracketed by b0 with its own key and r(false). The
 * loading and error branches also open one node with a centered measure policy, closed by r(true).
 * The detail branch hands memberDetail and both callbacks to a list.
 */
package app.ui.teammember

import B.r0_2
import B.t_2
import B.w0_2
import Q.M0_2
import Q.O0_2
import Q.h5_2
import Q.v7_2
import kotlin.jvm.internal.Lambda

class MemberDetailPane(
    viewModelState: W.l0_2,
    val onShiftClick: (String) -> Unit,
    val onRetry: (String) -> Unit,
) : Lambda<Unit>(3), Function3<B.v0_2, W.o_2, Int, Unit> {
    val viewModelState: W.j1_2 = viewModelState

    override fun invoke(
        paddingValues: B.v0_2,
        composer: W.o_2,
        i: Int,
    ) {
        // dirty gains 4 or 2, depending on h(paddingValues), only when the 0xe bits of i are
        // clear. Example: i = 16 with h false gives 18, and 18 masked by 0x5b is 18, so F() is
        // consulted. With h true, dirty is 20 and the content is drawn.
        var dirty = i
        if ((i and 0xe) == 0) {
            dirty = i or if ((composer as W.s_2).h(paddingValues)) 4 else 2
        }
        if ((dirty and 0x5b) == 18 && (composer as W.s_2).F()) {
            (composer as W.s_2).U()
        } else {
            val state = this.viewModelState
            // state.value is cast to MemberDetailUiState on every read, so any other value type
            // throws ClassCastException.
            val isLoading = (state.value as MemberDetailUiState).isLoading
            val center = i0.b_2.e
            if (isLoading) {
                val composerImpl = composer as W.s_2
                composerImpl.b0(1568111055)
                // The modifier combines d_2.c with paddingValues. The error branch below wraps the
                // same modifier again with 24f.
                val modifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.d_2.c, paddingValues)
                val measurePolicy = t_2.e(center, false)
                val compoundKeyHash = composerImpl.P
                val localMap = composerImpl.o()
                val materializedModifier = i0.q.d(composerImpl, modifier)
                val nodeFactory = H0.j_2.b
                if (composerImpl.a !is W.f_2) {
                    W.e_2.D()
                    throw NullPointerException()
                }
                composerImpl.f0()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                W.e_2.R(H0.j_2.f, composerImpl, measurePolicy)
                W.e_2.R(H0.j_2.e, composerImpl, localMap)
                val setKeyHash = H0.j_2.g
                if (composerImpl.O || composerImpl.P() != compoundKeyHash) {
                    p2.c_2.t(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
                }
                W.e_2.R(H0.j_2.d, composerImpl, materializedModifier)
                // Only the h5_2.a call is emitted inside the node. r(true) then ends the node, and
                // r(false) ends the b0 group, in that order.
                h5_2.a(0.0f, 0, 0, 31, 0L, 0L, composerImpl, null)
                composerImpl.r(true)
                composerImpl.r(false)
            } else if ((state.value as MemberDetailUiState).error != null) {
                val composerImpl = composer as W.s_2
                composerImpl.b0(1568117769)
                val modifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.d_2.c, paddingValues),
                    24f,
                )
                val measurePolicy = t_2.e(center, false)
                val compoundKeyHash = composerImpl.P
                val localMap = composerImpl.o()
                val materializedModifier = i0.q.d(composerImpl, modifier)
                val nodeFactory = H0.j_2.b
                if (composerImpl.a !is W.f_2) {
                    W.e_2.D()
                    throw NullPointerException()
                }
                composerImpl.f0()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                W.e_2.R(H0.j_2.f, composerImpl, measurePolicy)
                W.e_2.R(H0.j_2.e, composerImpl, localMap)
                val setKeyHash = H0.j_2.g
                if (composerImpl.O || composerImpl.P() != compoundKeyHash) {
                    p2.c_2.t(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
                }
                W.e_2.R(H0.j_2.d, composerImpl, materializedModifier)
                // error is read again from state.value here, so the fallback literal appears only
                // if this second read returns null.
                val str = (state.value as MemberDetailUiState).error
                // The text color is the `w` field of the M0_2 value that composer.m returns for
                // O0_2.a.
                v7_2.b(
                    if (str != null) str else "Ошибка",
                    null,
                    (composerImpl.m(O0_2.a) as M0_2).w,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composerImpl,
                    0,
                    0,
                    131066,
                )
                composerImpl.r(true)
                composerImpl.r(false)
            } else if ((state.value as MemberDetailUiState).memberDetail != null) {
                val composerImpl = composer as W.s_2
                composerImpl.b0(1367318415)
                val memberDetail = (state.value as MemberDetailUiState).memberDetail!!
                val modifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.d_2.c, paddingValues)
                // The same 16f value goes to all four sides of w0_2, and B.m_2.g(12f) is passed as
                // the spacing argument.
                val contentPadding = 16f
                // No node is opened in this branch, so only r(false) follows. onRetry reaches the
                // list only through r0_2.
                C.d_2.a(
                    modifier,
                    null,
                    w0_2(contentPadding, contentPadding, contentPadding, contentPadding),
                    false,
                    B.m_2.g(12f),
                    null,
                    null,
                    false,
                    r0_2(memberDetail, onShiftClick, onRetry, 24),
                    composerImpl,
                    24960,
                    234,
                )
                composerImpl.r(false)
            } else {
                // This branch is reached when the state is not loading, error is null and
                // memberDetail is null. Only an empty group is emitted, so the pane shows nothing.
                val composerImpl = composer as W.s_2
                composerImpl.b0(1368880350)
                composerImpl.r(false)
            }
        }
    }
}
