/*
 * Renders one of three slot contents, chosen by branch, from six captured values. Branch 0
 * assembles title, navigation and action slots, reads colors through m, and passes them to
 * Q.B_2.b. Branch 1 passes a submit callback to z3_2.d, enabled according to the text held in
 * captured3. Any other branch builds enter, exit, visibility and layout pieces from captured1,
 * read as a v.l0_2, and hands them to androidx.compose.animation.a_2.a. Each branch may first
 * return early through U(). Objects built inside a branch are passed to l0 and reused from P() on
 * later calls until a change test reports true.
 */
package app.toolkit

import androidx.compose.runtime.ParcelableSnapshotMutableState
import app.animation.ExitLambda
import app.ui.composables.ContentLambda
import app.forms.SubmitCallback
import app.layout.MeasureLambda
import app.shift.StateTitleLambda
import app.slots.ButtonSlots
import app.ui.TargetStateLambda
import Q.C7_2
import Q.M0_2
import Q.O0_2
import Q.z3_2
import W.j1_2
import W.k1_2
import kotlin.jvm.internal.Lambda

/**
 * Composable slot content without a receiver; [branch] selects which slot is rendered.
 */
class ToolKitDetailSlotLambda(
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val captured4: Any?,
    @JvmField val captured5: Any?,
    @JvmField val captured6: Any?,
    @JvmField val branch: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * p0 is always cast to W.o_2 and p1 to Number, so any other argument types throw. Every path
     * returns Unit.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Each P() result below is compared by identity with this value. A match, alone or
        // together with a change test, causes a new object to be built and passed to l0.
        val empty = W.n_2.a
        when (branch) {
            0 -> {
                val `$composer` = p0 as W.o_2
                // The early exit needs p1 masked with 11 to equal 2 and F() to return true. For
                // example, p1 = 6 gives 6 and 11 = 2, so F() is consulted, while p1 = 0 gives 0
                // and rendering always proceeds.
                if (((p1 as Number).toInt() and 11) == 2) {
                    val composerImpl = `$composer` as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // captured1 feeds both the title slot and the actions slot, so both read the same
                // uiState.
                val uiState = captured1 as j1_2<*>?
                val title = e0.b_2.d(2029846781, `$composer`, StateTitleLambda(uiState, 6))
                val navigationIcon = e0.b_2.d(34544059, `$composer`, NavigationIconLambda(captured2 as j2.y_2?, 0))
                // Because its first argument is typed j1_2, this call selects
                // ToolScreenSlotLambda's constructor that sets branch 0. There, captured3 becomes
                // menuExpanded and captured4 to captured6 become its three other states.
                val actions = e0.b_2.d(
                    1447176562, `$composer`,
                    ToolScreenSlotLambda(
                        uiState, captured3 as W.l0_2<*>?, captured4 as W.l0_2<*>?,
                        captured5 as W.l0_2<*>?, captured6 as W.l0_2<*>?
                    )
                )
                val defaultHeight = C7_2.a
                val colorSchemeLocal: k1_2 = O0_2.a
                val composerImpl = `$composer` as W.s_2
                // containerColor comes from field a and iconColor from field b of the M0_2 read
                // through m. C7_2.b therefore receives field b in its second, third and fourth
                // positions.
                val containerColor = (composerImpl.m(colorSchemeLocal) as M0_2).a
                val iconColor = (composerImpl.m(colorSchemeLocal) as M0_2).b
                Q.B_2.b(
                    title, null, navigationIcon, actions, 0.0f, null,
                    C7_2.b(
                        containerColor, (composerImpl.m(colorSchemeLocal) as M0_2).b, iconColor,
                        (composerImpl.m(colorSchemeLocal) as M0_2).b, `$composer`, 2
                    ),
                    `$composer`, 3462, 178
                )
                return Unit
            }

            1 -> {
                val `$composer` = p0 as W.o_2
                if (((p1 as Number).toInt() and 11) == 2) {
                    val composerImpl = `$composer` as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                val composerImpl = `$composer` as W.s_2
                // b0(158261145) here and r(false) after the lookup enclose the read and the
                // possible rebuild of the submit callback.
                composerImpl.b0(158261145)
                // A new SubmitCallback replaces the stored one when h reports true for captured1
                // or when P() returned the empty marker. Otherwise the object from P() is reused
                // unchanged.
                val callbackChanged = composerImpl.h(captured1 as Function5<*, *, *, *, *, *>?)
                var rememberedSubmit = composerImpl.P()
                if (callbackChanged || rememberedSubmit === empty) {
                    // SubmitCallback receives captured2 as g0.r, the Function5 from captured1, and
                    // captured3 to captured6 in order, with 3 as its last argument.
                    rememberedSubmit = SubmitCallback(
                        captured2 as g0.r?, captured1 as Function5<*, *, *, *, *, *>?,
                        captured3 as W.l0_2<*>?, captured4 as W.l0_2<*>?,
                        captured5 as W.l0_2<*>?, captured6 as W.l0_2<*>?, 3
                    )
                    composerImpl.l0(rememberedSubmit)
                }
                val onSubmit = rememberedSubmit as Function0<*>
                composerImpl.r(false)
                // The enabled argument is the negation of L6.u_2.Z applied to captured3's value.
                // Both casts are to non-null types, so captured3 must be non-null and must hold a
                // String.
                z3_2.d(
                    onSubmit, null, !L6.u_2.Z((captured3 as W.l0_2<*>).value as String), null, null, null, null, null, null,
                    ButtonSlots.submitContent, composerImpl, 805306368, 506
                )
                return Unit
            }

            else -> {
                // This branch masks p1 with 3 instead of 11. For example, p1 = 6 gives 2, so F()
                // is consulted, while p1 = 1 gives 1 and rendering proceeds.
                val `$composer` = p0 as W.o_2
                if (((p1 as Number).toInt() and 3) == 2) {
                    val composerImpl = `$composer` as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                val composerImpl = `$composer` as W.s_2
                // transitionSpec is invoked on contentScope only when P() returns the empty
                // marker. There is no change test, so later calls reuse the stored u.u_2 even if
                // captured3 differs.
                var rememberedTransform = composerImpl.P()
                @Suppress("UNCHECKED_CAST")
                val transitionSpec = captured3 as Function1<Any?, Any?>
                val contentScope = captured4 as u.n_2
                if (rememberedTransform === empty) {
                    rememberedTransform = transitionSpec.invoke(contentScope) as u.u_2
                    composerImpl.l0(rememberedTransform)
                }
                val contentTransform = rememberedTransform as u.u_2
                val transition = captured1 as v.l0_2<*>
                val currentState = transition.f().c()
                val targetState = captured2
                // i receives whether transition.f().c() equals captured2. When i reports true or
                // nothing is stored, exit becomes u.O.b if the two are equal. Otherwise
                // transitionSpec is invoked again and field b of its result is used.
                val isCurrentChanged = composerImpl.i(currentState == targetState)
                var rememberedExit = composerImpl.P()
                if (isCurrentChanged || rememberedExit === empty) {
                    rememberedExit = if (transition.f().c() == targetState) u.O.b else (transitionSpec.invoke(contentScope) as u.u_2).b
                    composerImpl.l0(rememberedExit)
                }
                val exit = rememberedExit as u.O
                var rememberedVisibility = composerImpl.P()
                val targetValueState: ParcelableSnapshotMutableState = transition.d
                if (rememberedVisibility === empty) {
                    val isTarget = targetState == targetValueState.value
                    rememberedVisibility = u.k_2(isTarget)
                    composerImpl.l0(rememberedVisibility)
                }
                val visibility = rememberedVisibility as u.k_2
                // Enter comes from the stored contentTransform's field a, while exit comes from
                // the separately stored value above, so the two can originate from different
                // transitionSpec invocations.
                val enter = contentTransform.a
                val modifierCompanion = i0.n_2.b
                val transformChanged = composerImpl.j(contentTransform)
                var rememberedMeasure = composerImpl.P()
                // MeasureLambda with branch 12 is rebuilt whenever j reports true for
                // contentTransform, keeping the layout step tied to the current transform.
                if (transformChanged || rememberedMeasure === empty) {
                    rememberedMeasure = MeasureLambda(contentTransform, 12)
                    composerImpl.l0(rememberedMeasure)
                }
                val layoutModifier = androidx.compose.ui.layout.a_2.b(modifierCompanion, rememberedMeasure as Function3<*, *, *, *>)
                val isTarget = targetState == targetValueState.value
                visibility.b.value = isTarget
                // g chains the visibility object after the layout modifier built from
                // MeasureLambda.
                val contentModifier = layoutModifier.g(visibility)
                val targetChanged = composerImpl.j(targetState)
                var rememberedTargetCheck = composerImpl.P()
                // TargetStateLambda with branch 2 wraps captured2 and is rebuilt when j reports
                // true for it.
                if (targetChanged || rememberedTargetCheck === empty) {
                    rememberedTargetCheck = TargetStateLambda(targetState, 2)
                    composerImpl.l0(rememberedTargetCheck)
                }
                val targetCheck = rememberedTargetCheck as Function1<*, *>
                val exitChanged = composerImpl.h(exit)
                var rememberedExitCallback = composerImpl.P()
                // ExitLambda with branch 9 wraps exit and is rebuilt when h reports true for exit.
                if (exitChanged || rememberedExitCallback === empty) {
                    rememberedExitCallback = ExitLambda(exit, 9)
                    composerImpl.l0(rememberedExitCallback)
                }
                val exitCallback = rememberedExitCallback as Function2<*, *, *>
                // Unlike the pieces above, the content is built on every call without P() or l0.
                // It wraps captured5, captured2, contentScope and captured6 in ContentLambda with
                // branch 11.
                val content = e0.b_2.d(
                    -616195562, composerImpl,
                    ContentLambda(captured5 as g0.r?, targetState, contentScope, captured6 as Function4<*, *, *, *, *>?, 11)
                )
                // The transition goes first, followed by targetCheck, the combined modifier,
                // enter, exit, exitCallback and content.
                androidx.compose.animation.a_2.a(transition, targetCheck, contentModifier, enter, exit, exitCallback, content, composerImpl, 12582912, 64)
                return Unit
            }
        }
    }
}
