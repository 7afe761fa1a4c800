/*
 * Draws the body of a shift card: a gray icon, a 10f spacer, then a weighted column holding the
 * start time and a details line. It opens two nested layout nodes through the same sequence each
 * time: the applier check, f0(), n or o0(), and the measure policy, locals, key hash and modifier
 * setters. It ends with two r(true) calls, one for each f0(). The node factory and setter keys are
 * read once and reused for the inner column.
 */
package app.ui.teammember

import B.A0_2
import B.B_2
import Q.D7_2
import Q.E7_2
import Q.b3_2
import Q.v7_2
import androidx.compose.foundation.layout.LayoutWeightElement
import com.talvitor.work.data.remote.dto.coordinator.TeamMemberShiftDto
import kotlin.jvm.internal.Lambda

class TeamMemberShiftCard(
    val activeShift: TeamMemberShiftDto,
) : Lambda<Unit>(3), Function3<B.E_2, W.o_2, Int, Unit> {
    override fun invoke(
        cardScope: B.E_2,
        composer: W.o_2,
        i: Int,
    ) {
        // When the masked flags equal 16 and F() returns true, only U() runs and neither node is
        // opened.
        if ((i and 0x51) == 16 && (composer as W.s_2).F()) {
            (composer as W.s_2).U()
        } else {
            val baseModifier = i0.n_2.b
            val rowModifier = androidx.compose.foundation.layout.a_2.l(baseModifier, 12f)
            val verticalAlignment = i0.b_2.k
            val rowMeasurePolicy = A0_2.b(B.m_2.a, verticalAlignment, composer, 48)
            val composerImpl = composer as W.s_2
            val rowKeyHash = composerImpl.P
            val rowLocalMap = composerImpl.o()
            val rowMaterialized = i0.q.d(composer, rowModifier)
            val nodeFactory = H0.j_2.b
            // validApplier is computed once and checked before each f0(). The inner column does
            // not read composerImpl.a again.
            val validApplier = composerImpl.a is W.f_2
            if (!validApplier) {
                W.e_2.D()
                throw NullPointerException()
            }
            composerImpl.f0()
            // O chooses between n(nodeFactory) and o0(). In both cases the four setters below run
            // before the icon is emitted.
            if (composerImpl.O) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.o0()
            }
            val setMeasurePolicy = H0.j_2.f
            W.e_2.R(setMeasurePolicy, composer, rowMeasurePolicy)
            val setLocalMap = H0.j_2.e
            W.e_2.R(setLocalMap, composer, rowLocalMap)
            val setKeyHash = H0.j_2.g
            if (composerImpl.O || composerImpl.P() != rowKeyHash) {
                p2.c_2.t(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            val setModifier = H0.j_2.d
            W.e_2.R(setModifier, composer, rowMaterialized)
            val icon = N.g_2.x()
            val gray = p0.u_2.d
            b3_2.b(icon, null, null, gray, composer, 3120, 4)
            // The 10f spacer sits between the icon and the column, using the same base modifier as
            // the row.
            k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.s(baseModifier, 10f))
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight " + 1.0f + "; must be greater than zero")
            }
            // The column is given weight 1.0 with fill set to true through LayoutWeightElement,
            // and its own measure policy uses i0.b_2.m.
            val weightModifier = LayoutWeightElement(e9.d_2.h(1.0f, Float.MAX_VALUE), true)
            val columnMeasurePolicy = B_2.a(B.m_2.c, i0.b_2.m, composer, 0)
            // The key hash is captured again before the column node opens, so the comparison below
            // checks the inner node's value.
            val columnKeyHash = composerImpl.P
            val columnLocalMap = composerImpl.o()
            val columnMaterialized = i0.q.d(composer, weightModifier)
            if (!validApplier) {
                W.e_2.D()
                throw NullPointerException()
            }
            composerImpl.f0()
            if (composerImpl.O) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.o0()
            }
            W.e_2.R(setMeasurePolicy, composer, columnMeasurePolicy)
            W.e_2.R(setLocalMap, composer, columnLocalMap)
            if (composerImpl.O || composerImpl.P() != columnKeyHash) {
                p2.c_2.t(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            W.e_2.R(setModifier, composer, columnMaterialized)
            val shift = activeShift
            val startAt = shift.startAt
            // A null startAt shows a dash. Otherwise the stored string is shown at size 13 with
            // weight V0.B_2.B.
            val startText = if (startAt == null) "—" else startAt
            v7_2.b(
                startText, null, 0L, Z7.c_2.O(13), null, V0.B_2.B, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 199680, 0, 131030,
            )
            val durationHours = shift.durationHours
            // Example: durationHours 7.5 and status "done" give "7.5 ч · done", and a null
            // duration gives "— · done". String.format uses the default locale, so some locales
            // print 7,5.
            val details = (if (durationHours != null) String.format("%.1f ч", durationHours.toDouble()) else "—") +
                " · " + shift.status
            val typography = E7_2.a
            v7_2.b(
                details, null, gray, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                ((composer as W.s_2).m(typography) as D7_2).l, composer, 384, 0, 65530,
            )
            // These two calls match the two f0() calls: the inner column first, then the outer
            // row.
            composerImpl.r(true)
            composerImpl.r(true)
        }
    }
}
