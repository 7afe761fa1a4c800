/*
 * Supplies the composable content for four screens from one Function2 class, picked by caseIndex.
 * Each constructor packs its arguments into arg0 to arg3 and state0 to state2 in a fixed order,
 * and invoke casts them back per case, so the constructor used and caseIndex must agree. Cases 0
 * and 1 pass an action built from ScreenActionLambda to z3_2.d, case 2 wraps
 * BatchCreateFormContent for P6_2.a, and any other case builds foreman handlers and calls
 * ForemanScreen. Every case first checks the changed mask and calls composer.U() when it can skip.
 */
package app.ui.screens

import Q.A4_2
import Q.P6_2
import Q.q2_2
import Q.z3_2
import W.j1_2
import W.l0_2
import W.n_2
import W.o_2
import W.s_2
import app.foreman.ui.ForemanScreenKt
import app.handlers.ForemanActionLambda
import app.screens2.BatchCreateFormContent
import app.session.PreferencesStore
import app.toolkit.ToolKitIcons
import app.ui.buttons.ActionLambda
import com.talvitor.work.presentation.screens.factory.BatchCreateViewModel
import com.talvitor.work.presentation.screens.foreman.ForemanViewModel
import com.talvitor.work.presentation.screens.settings.SettingsViewModel
import j2.y_2
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

class ScreenContentLambda private constructor(
    val caseIndex: Int,
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val state0: l0_2,
    val state1: l0_2,
    val state2: l0_2
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Fixes caseIndex at 3 and keeps the argument order, so the foreman branch reads
     * navController, scope, drawerState and viewModel from arg0 to arg3.
     */
    constructor(
        navController: y_2,
        scope: CoroutineScope,
        drawerState: q2_2,
        viewModel: ForemanViewModel,
        state0: l0_2,
        state1: l0_2,
        state2: l0_2
    ) : this(3, navController, scope, drawerState, viewModel, state0, state1, state2)

    /**
     * Reorders its states: state5 goes to arg1, state3 to arg2 and state4 to arg3, which is where
     * cases 1 and 2 read them back; for case 2 state5 must also be a j1_2, and target must match
     * the case (a Function1 for 1, a BatchCreateViewModel for 2).
     */
    constructor(
        target: Any?,
        state0: l0_2,
        state1: l0_2,
        state2: l0_2,
        state3: l0_2,
        state4: l0_2,
        state5: l0_2,
        caseIndex: Int
    ) : this(caseIndex, target, state5, state3, state4, state0, state1, state2)

    /**
     * Fixes caseIndex at 0 with preferences in arg0, viewModel in arg1, and state3 and state4 in
     * arg2 and arg3.
     */
    constructor(
        preferences: PreferencesStore,
        viewModel: SettingsViewModel,
        state0: l0_2,
        state1: l0_2,
        state2: l0_2,
        state3: l0_2,
        state4: l0_2
    ) : this(0, preferences, viewModel, state3, state4, state0, state1, state2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = composerArg as o_2
                // Skips recomposition when nothing changed
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    val state3 = arg2 as l0_2
                    val state4 = arg3 as l0_2
                    val preferences = arg0 as PreferencesStore
                    val viewModel = arg1 as SettingsViewModel
                    z3_2.d(
                        ScreenActionLambda(preferences, viewModel, state0, state1, state2, state3, state4),
                        null, false, null, null, null, null, null, null,
                        AiRepository.confirmButtonContent,
                        composer, 805306368, 510
                    )
                }
                return Unit
            }

            1 -> {
                val composer = composerArg as o_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    val composerImpl = composer as s_2
                    composerImpl.b0(-1330928363)
                    val changed = composerImpl.h(arg0 as Function1<*, *>)
                    var remembered = composerImpl.P()
                    // The click handler is rebuilt when h reports that arg0 changed or nothing is
                    // stored yet, so a new result callback gives a new handler while the states
                    // stay captured.
                    if (changed || remembered === n_2.a) {
                        val onResult = arg0 as Function1<Any?, Any?>
                        val state3 = arg2 as l0_2
                        val state4 = arg3 as l0_2
                        val state5 = arg1 as l0_2
                        remembered = ScreenActionLambda(onResult, state0, state1, state2, state3, state4, state5)
                        composerImpl.l0(remembered)
                    }
                    val onClick = remembered as Function0<Any?>
                    composerImpl.r(false)
                    // The button is enabled only when L6.u_2.Z is false for the string in state1
                    // and L6.t_2.U returns non-null for the string in arg3, which holds the state4
                    // argument.
                    z3_2.d(
                        onClick,
                        null,
                        !L6.u_2.Z(state1.getValue() as String)
                            && L6.t_2.U((arg3 as l0_2).getValue() as String) != null,
                        null, null, null, null, null, null,
                        ToolKitIcons.submitButtonContent,
                        composerImpl, 805306368, 506
                    )
                }
                return Unit
            }

            2 -> {
                val composer = composerArg as o_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    // The form content is wrapped by e0.b_2.d under key 1750032362 and passed to
                    // P6_2.a along with an elevation of 4.
                    val elevation = 4f
                    val state4 = arg3 as l0_2
                    val state5 = arg1 as j1_2
                    val viewModel = arg0 as BatchCreateViewModel
                    val state3 = arg2 as l0_2
                    P6_2.a(
                        null, null, 0L, 0L, elevation, 0.0f, null,
                        e0.b_2.d(
                            1750032362,
                            composer,
                            BatchCreateFormContent(viewModel, state0, state1, state2, state3, state4, state5)
                        ),
                        composer, 12607488, 111
                    )
                }
                return Unit
            }

            else -> {
                // Reached for caseIndex 3 from the foreman constructor and for any other value
                // outside 0 to 2.
                val composer = composerArg as o_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    val scope = arg1 as CoroutineScope
                    val drawerState = arg2 as q2_2
                    // Unlike case 1, these handlers are built anew on each recomposition that is
                    // not skipped; state0 goes to one ActionLambda, and state1 and state2 go to
                    // the last ForemanActionLambda.
                    val drawerAction = A4_2(scope, drawerState, 4)
                    val viewModel = arg3 as ForemanViewModel
                    val viewModelAction = ActionLambda(scope, viewModel, drawerState, 17)
                    val stateAction = ActionLambda(scope, drawerState, state0, 18)
                    val navController = arg0 as y_2
                    val navigateAction = ForemanActionLambda(scope, viewModel, drawerState, navController, 14)
                    ForemanScreenKt.ForemanScreen(
                        navController,
                        drawerAction,
                        viewModelAction,
                        stateAction,
                        navigateAction,
                        ForemanActionLambda(scope, drawerState, state1, state2, 15),
                        composer,
                        8
                    )
                }
                return Unit
            }
        }
    }
}
