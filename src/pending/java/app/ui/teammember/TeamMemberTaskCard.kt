/*
 * Draws the body of a task card: an icon chosen from the task status, a 10f spacer, and a weighted
 * column with the title and a status and priority line. The card opens a row node and then a
 * nested column node. Each node goes through the applier check, f0(), n or o0(), and the four
 * setters. Two r(true) calls at the end match the two nodes.
 */
package app.ui.teammember

import B.A0_2
import B.B_2
import Q.D7_2
import Q.E7_2
import Q.M0_2
import Q.O0_2
import Q.b3_2
import Q.v7_2
import androidx.compose.foundation.layout.LayoutWeightElement
import com.talvitor.work.data.remote.dto.coordinator.TeamMemberTaskDto
import kotlin.jvm.internal.Lambda

class TeamMemberTaskCard(
    val activeTask: TeamMemberTaskDto,
) : Lambda<Unit>(3), Function3<B.E_2, W.o_2, Int, Unit> {
    override fun invoke(
        cardScope: B.E_2,
        composer: W.o_2,
        i: Int,
    ) {
        // When the masked flags equal 16 and F() returns true, only U() runs and no part of the
        // card is drawn.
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
            // This result is reused for the second applier check before the column's f0().
            val validApplier = composerImpl.a is W.f_2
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
            val task = activeTask
            // Only the exact string "in_progress" selects N.b_2.y(). Any other status, including
            // other casing or null, gets k1.e_2.F().
            val icon = if (task.status == "in_progress") N.b_2.y() else k1.e_2.F()
            val colorScheme = O0_2.a
            val themedComposer = composer as W.s_2
            // The tint is the `a` field of the M0_2 value for O0_2.a. themedComposer is the same
            // object as composerImpl and is reused for the typography lookup below.
            b3_2.b(icon, null, null, (themedComposer.m(colorScheme) as M0_2).a, composer, 48, 4)
            k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.s(baseModifier, 10f))
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight " + 1.0f + "; must be greater than zero")
            }
            // The column gets weight 1.0 with fill set to true, and its own key hash and locals
            // are captured after this.
            val weightModifier = LayoutWeightElement(e9.d_2.h(1.0f, Float.MAX_VALUE), true)
            val columnMeasurePolicy = B_2.a(B.m_2.c, i0.b_2.m, composer, 0)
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
            // The title is shown exactly as stored, with weight V0.B_2.B and no style argument.
            v7_2.b(
                task.title, null, 0L, 0L, null, V0.B_2.B, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 196608, 0, 131038,
            )
            // Example: status "in_progress" and priority 2 give "Статус: in_progress · Приоритет:
            // 2". If either value is null, string concatenation prints "null" in its place.
            val details = "Статус: " + task.status + " · Приоритет: " + task.priority
            val style = (themedComposer.m(E7_2.a) as D7_2).l
            v7_2.b(
                details, null, p0.u_2.d, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                composer, 384, 0, 65530,
            )
            // These two calls match the two f0() calls: the column first, then the row.
            composerImpl.r(true)
            composerImpl.r(true)
        }
    }
}
