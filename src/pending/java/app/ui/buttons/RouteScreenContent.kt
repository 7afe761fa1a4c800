/*
 * Carries two unrelated screen bodies in one Function2, chosen by the variant that the constructor
 * sets. Variant 0 builds a P6_2.a card around VoiceCaptureScreen, and any other value builds a
 * P6_2.a around RouteFormContent. Both constructors fill the same loosely typed fields with
 * different meanings, and invoke casts them back per branch. Because of this, the constructor
 * mapping and the branch must change together.
 */
package app.ui.buttons

import Q.P6_2

import android.content.Context

import app.ui.logistics.RouteFormContent
import app.ui.routeform.RouteFormState
import com.talvitor.work.presentation.components.VoiceCaptureViewModel
import com.talvitor.work.presentation.screens.logistician.LogistCreateRouteViewModel

internal class RouteScreenContent : Function2<W.o_2, Int, Unit> {
    val variant: Int
    val payload: Any
    val owner: Any
    val context: Context
    /**
     * This field is typed W.j1_2, but both constructors assign a W.l0_2, so W.l0_2 must be
     * assignable to it. The route branch forwards it without a cast.
     */
    val state: W.j1_2<*>
    val mutableState: W.l0_2<*>
    val handler: Any
    val action: Any
    val extra: Any

    /**
     * Route mapping: payload is routeForm, owner is items, state is firstState, mutableState is
     * secondState, handler is viewModel, action is thirdState and extra is fourthState.
     */
    constructor(routeForm: RouteFormState, items: g0.r<*>, context: Context, firstState: W.l0_2<*>, secondState: W.l0_2<*>, viewModel: LogistCreateRouteViewModel, thirdState: W.l0_2<*>, fourthState: W.l0_2<*>) : super() {
        variant = 1
        payload = routeForm
        owner = items
        this.context = context
        state = firstState
        mutableState = secondState
        handler = viewModel
        action = thirdState
        extra = fourthState
    }

    /**
     * The voice mapping differs: owner holds the view model, handler holds onAction, action holds
     * onDismiss, extra holds launcher and mutableState holds permissionState.
     */
    constructor(kind: String, uiState: W.l0_2<VoiceCaptureState>, viewModel: VoiceCaptureViewModel, onAction: (Any?) -> Unit, onDismiss: () -> Unit, context: Context, launcher: d.h_2<String, Boolean>, permissionState: W.l0_2<Boolean>) : super() {
        variant = 0
        payload = kind
        state = uiState
        owner = viewModel
        handler = onAction
        action = onDismiss
        this.context = context
        extra = launcher
        mutableState = permissionState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: W.o_2, changed: Int) {
        when (variant) {
            0 -> {
                if ((changed and 0xb) == 2 && (composer as W.s_2).F()) {
                    (composer as W.s_2).U()
                } else {
                    val cardModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d_2.d(i0.n_2.b,
                            0.92f), 16f)
                    val shape = G.e_2.b(20)
                    val colorsLocal = Q.O0_2.a
                    // The container color is field p of the value that m(colorsLocal) returns,
                    // cast to Q.M0_2.
                    val containerColor = ((composer as W.s_2).m(colorsLocal) as Q.M0_2).p
                    val launcher = extra as d.h_2<String, Boolean>
                    val permissionState = mutableState as W.l0_2<Boolean>
                    val kind = payload as String
                    val uiState = state as W.j1_2<VoiceCaptureState>
                    val viewModel = owner as VoiceCaptureViewModel
                    val onAction = handler as (Any?) -> Unit
                    val onDismiss = action as () -> Unit
                    P6_2.a(cardModifier, shape, containerColor, 0L, 0.0f, 0.0f, null,
                            e0.b_2.d(2009518501, composer, VoiceCaptureScreen(kind, uiState, viewModel, onAction, onDismiss, context, launcher, permissionState)), composer, 12582918, 120)
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && (composer as W.s_2).F()) {
                    (composer as W.s_2).U()
                } else {
                    val elevation = 4f
                    val thirdState = action as W.l0_2<*>
                    val fourthState = extra as W.l0_2<*>
                    val routeForm = payload as RouteFormState
                    val items = owner as g0.r<*>
                    val viewModel = handler as LogistCreateRouteViewModel
                    // Here the first four arguments are null or 0L, and elevation 4f goes in the
                    // fifth slot, where the voice branch passes 0.0f.
                    P6_2.a(null, null, 0L, 0L, elevation, 0.0f, null,
                            e0.b_2.d(-1957657717, composer, RouteFormContent(routeForm, items, context, state, mutableState, viewModel, thirdState, fourthState)), composer, 12607488, 111)
                }
            }
        }
    }
}
