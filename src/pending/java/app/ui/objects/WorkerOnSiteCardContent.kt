/*
 * Draws one worker's card as nested layout nodes. A row holds a tinted leading block, a spacer and
 * a weighted column with the name and a role label. When a start time is present, the row also
 * holds a trailing column with the start text and a marker row. The role picks one color up front,
 * and that same value feeds the leading block, its TintedContentLambda and the role label, so the
 * three stay consistent. Every node is built with the same policy, locals, key-hash and modifier
 * steps, and each f0() is matched later by an r(true), innermost first.
 */
package app.ui.objects

import B.A0_2
import B.C0_2
import Q.M0_2
import Q.O0_2
import Q.P6_2
import Q.b3_2
import Q.p3_2
import Q.v7_2
import W.k1_2
import W.u0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import app.theme.AppThemeColors
import app.ui.common.TintedContentLambda
import com.talvitor.work.data.remote.dto.objects.WorkerOnSiteDto
import kotlin.jvm.internal.Lambda

/**
 * The worker is the only state. Every text, color and branch in the card is derived from it again
 * on each invoke.
 */
class WorkerOnSiteCardContent(
    val worker: WorkerOnSiteDto,
) : Lambda<Any?>(3), C6.q {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as W.o_2
        val changed = (changedArg as Number).toInt()
        // When changed masked with 0x51 equals 16 and F() returns true, only U() runs and no part
        // of the row is emitted. For example, changed 16 gives 16, so the F() check decides;
        // changed 17 gives 17, so the row is built.
        if ((changed and 0x51) == 16 && (composer as W.s_2).F()) {
            (composer as W.s_2).U()
        } else {
            val modifier = i0.n_2.b
            val rowModifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                16f,
            )
            val verticalAlignment = i0.b_2.k
            val horizontalArrangement = B.m_2.a
            val rowPolicy: C0_2 = A0_2.b(horizontalArrangement, verticalAlignment, composer, 48)
            val composerImpl = composer as W.s_2
            // The key hash P is saved before the node opens. After opening, p2.c_2.t is called
            // with it only when O is true or P() no longer equals the saved value.
            val rowKeyHash = composerImpl.P
            val rowLocals: u0_2 = composerImpl.o()
            val rowMaterialized = i0.q.d(composer, rowModifier)
            val nodeConstructor: H0.i = H0.j_2.b
            // hasUiApplier is computed once and rechecked before each of the four nodes. If
            // composerImpl.a is not a W.f_2, W.e_2.D() runs and a NullPointerException is thrown
            // before that node opens.
            val hasUiApplier = composerImpl.a is W.f_2
            if (!hasUiApplier) {
                W.e_2.D()
                throw NullPointerException()
            }
            composerImpl.f0()
            // O decides whether the node is built with n and the H0.j_2.b constructor or goes
            // through o0() instead. Every node below repeats this choice.
            if (composerImpl.O) {
                composerImpl.n(nodeConstructor)
            } else {
                composerImpl.o0()
            }
            val setMeasurePolicy: H0.h_2 = H0.j_2.f
            // The measure policy, locals, key hash and modifier are applied in this order for
            // every node, each through the same H0.j_2 setter captured here.
            W.e_2.R(setMeasurePolicy, composer, rowPolicy)
            val setLocals: H0.h_2 = H0.j_2.e
            W.e_2.R(setLocals, composer, rowLocals)
            val setKeyHash: H0.h_2 = H0.j_2.g
            if (composerImpl.O || composerImpl.P() != rowKeyHash) {
                p2.c_2.t(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            val setModifier: H0.h_2 = H0.j_2.d
            W.e_2.R(setModifier, composer, rowMaterialized)

            // Accent color depends on the worker's role
            val role = worker.role
            val roleColor: Long
            // Only the exact strings foreman and coordinator get their own colors. Any other role
            // takes field j of the O0_2.a value.
            if (role == "foreman") {
                // Each color branch opens with b0 and a distinct key and closes with r(false), so
                // the three lookups never share a key.
                composerImpl.b0(1051647423)
                val colorSchemeLocal: k1_2 = O0_2.a
                roleColor = ((composer as W.s_2).m(colorSchemeLocal) as M0_2).a
                composerImpl.r(false)
            } else if (role == "coordinator") {
                composerImpl.b0(1051649564)
                roleColor = AppThemeColors.current(composer).accent
                composerImpl.r(false)
            } else {
                composerImpl.b0(1051651328)
                val colorSchemeLocal: k1_2 = O0_2.a
                roleColor = ((composer as W.s_2).m(colorSchemeLocal) as M0_2).j
                composerImpl.r(false)
            }
            // roleColor passes with 0.1f through p0.u_2.b for the block's third argument. The
            // unchanged roleColor goes into TintedContentLambda with index 12.
            P6_2.a(
                null, p3_2.b(composer).b, p0.u_2.b(roleColor, 0.1f), 0L, 0.0f, 0.0f, null,
                e0.b_2.d(1722592075, composer, TintedContentLambda(worker, roleColor, 12)),
                composer, 12582912, 121,
            )
            k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.s(modifier, 12f))
            // The weight is the constant 1.0f, so this check always passes. A weight set to zero
            // or below would throw IllegalArgumentException here.
            if (!(1.0f > 0.0)) {
                val message = "invalid weight " + 1.0f + "; must be greater than zero"
                throw IllegalArgumentException(message.toString())
            }
            // The weight of 1.0f is passed with Float.MAX_VALUE through e9.d_2.h before it reaches
            // LayoutWeightElement. This element is the column's only modifier.
            val weightElement = LayoutWeightElement(e9.d_2.h(1.0f, Float.MAX_VALUE), true)
            val verticalArrangement = B.m_2.c
            val columnPolicy: B.D_2 = B.B_2.a(verticalArrangement, i0.b_2.m, composer, 0)
            val columnKeyHash = composerImpl.P
            val columnLocals: u0_2 = composerImpl.o()
            val columnMaterialized = i0.q.d(composer, weightElement)
            if (!hasUiApplier) {
                W.e_2.D()
                throw NullPointerException()
            }
            composerImpl.f0()
            if (composerImpl.O) {
                composerImpl.n(nodeConstructor)
            } else {
                composerImpl.o0()
            }
            W.e_2.R(setMeasurePolicy, composer, columnPolicy)
            W.e_2.R(setLocals, composer, columnLocals)
            if (composerImpl.O || composerImpl.P() != columnKeyHash) {
                p2.c_2.t(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            W.e_2.R(setModifier, composer, columnMaterialized)
            val name = worker.name
            val nameStyle: Q0.N_2 = p3_2.c(composer).i
            v7_2.b(
                name, null, 0L, 0L, null, V0.B_2.D, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle,
                composer, 196608, 0, 65502,
            )
            // The label text uses the same foreman, coordinator and other split as roleColor, so a
            // given role always gets its label and its color from the matching branch.
            val roleLabel = worker.role
            v7_2.b(
                if (roleLabel == "foreman") "\u0411\u0440\u0438\u0433\u0430\u0434\u0438\u0440"
                else if (roleLabel == "coordinator") "\u041a\u043e\u043e\u0440\u0434\u0438\u043d\u0430\u0442\u043e\u0440"
                else "\u041c\u043e\u043d\u0442\u0430\u0436\u043d\u0438\u043a",
                null, roleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                p3_2.c(composer).l, composer, 0, 0, 65530,
            )
            // This r(true) matches the f0() of the name column. The row opened first stays open
            // until the final r(true).
            composerImpl.r(true)

            // Shift start and "on shift" marker, shown only when a start time is known
            composerImpl.b0(1051686652)
            val shiftStart = worker.shiftStart
            // The block is drawn only for a non-null start for which L6.u_2.Z returns false. The
            // b0 before the check and the r(false) after it run in both outcomes, so they always
            // pair up.
            if (shiftStart != null && !L6.u_2.Z(shiftStart)) {
                val shiftColumnPolicy: B.D_2 = B.B_2.a(verticalArrangement, i0.b_2.o, composer, 48)
                val shiftColumnKeyHash = composerImpl.P
                val shiftColumnLocals: u0_2 = composerImpl.o()
                val shiftColumnMaterialized = i0.q.d(composer, modifier)
                if (!hasUiApplier) {
                    W.e_2.D()
                    throw NullPointerException()
                }
                composerImpl.f0()
                if (composerImpl.O) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.o0()
                }
                W.e_2.R(setMeasurePolicy, composer, shiftColumnPolicy)
                W.e_2.R(setLocals, composer, shiftColumnLocals)
                if (composerImpl.O || composerImpl.P() != shiftColumnKeyHash) {
                    p2.c_2.t(shiftColumnKeyHash, composerImpl, shiftColumnKeyHash, setKeyHash)
                }
                W.e_2.R(setModifier, composer, shiftColumnMaterialized)
                // shiftStart is read from the worker again here, formatted by
                // ObjectReportCards.formatShiftTime, and prefixed with a fixed string.
                val shiftStartText = "\u0421 " + ObjectReportCards.formatShiftTime(worker.shiftStart)
                val smallStyle: Q0.N_2 = p3_2.c(composer).l
                v7_2.b(
                    shiftStartText, null, p3_2.a(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, smallStyle, composer, 0, 0, 65530,
                )
                val statusRowPolicy: C0_2 = A0_2.b(horizontalArrangement, verticalAlignment, composer, 48)
                val statusRowKeyHash = composerImpl.P
                val statusRowLocals: u0_2 = composerImpl.o()
                val statusRowMaterialized = i0.q.d(composer, modifier)
                if (!hasUiApplier) {
                    W.e_2.D()
                    throw NullPointerException()
                }
                composerImpl.f0()
                if (composerImpl.O) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.o0()
                }
                W.e_2.R(setMeasurePolicy, composer, statusRowPolicy)
                W.e_2.R(setLocals, composer, statusRowLocals)
                if (composerImpl.O || composerImpl.P() != statusRowKeyHash) {
                    p2.c_2.t(statusRowKeyHash, composerImpl, statusRowKeyHash, setKeyHash)
                }
                W.e_2.R(setModifier, composer, statusRowMaterialized)
                b3_2.b(
                    android.support.v4.media.session.b_2.o(), null,
                    androidx.compose.foundation.layout.d_2.o(modifier, 8f),
                    AppThemeColors.current(composer).success, composer, 432, 0,
                )
                k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.s(modifier, 4f))
                val statusStyle: Q0.N_2 = p3_2.c(composer).o
                v7_2.b(
                    "\u041d\u0430 \u0441\u043c\u0435\u043d\u0435", null, AppThemeColors.current(composer).success,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, statusStyle, composer, 6, 0,
                    65530,
                )
                // These two r(true) calls close the status row and then the shift column, in the
                // reverse order of their f0() calls.
                composerImpl.r(true)
                composerImpl.r(true)
            }
            // r(false) pairs with the b0 placed before the start-time check. The r(true) after it
            // closes the outer row last.
            composerImpl.r(false)
            composerImpl.r(true)
        }
        return Unit
    }
}
