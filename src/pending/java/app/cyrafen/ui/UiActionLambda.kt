/*
 * A single function object that picks one of thirty behaviours by caseIndex, with index 29 and any
 * unmatched index sharing the else branch. Each branch casts target and argument, both fixed at
 * construction, and the per-call input p1 to the types that branch expects. The branches build
 * Compose lazy lists, launch view-model work in viewModelScope, register lifecycle observers, fill
 * navigation options, complete a future and record animation state. If a captured value has the
 * wrong type for its case, the cast throws ClassCastException.
 */
package app.cyrafen.ui

import android.os.CancellationSignal
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.components.ListStateItemComposable
import app.components.RoleSwitchCallback
import app.curator.tools.CuratorToolsContent
import app.curator.tools.CuratorToolsState
import app.curator.userdetail.SetUserRoleCoroutine
import app.factory.FactoryListLambda
import app.screens2.SeniorWorkerUiState
import app.factory.SupplierItemComposable
import app.lifecycle.LifecycleObserverDisposer
import app.navigation.DowntimeReasons
import app.navigation.NavLambda
import app.remote.dto.AdminShiftDto
import app.screens.common.StateComposable
import app.screens.headers.TextHeaderComposable
import app.screens.items.ListItemComposable
import app.shift.Active
import app.shift.PhotoSlot
import app.shift.StartDowntimeCoroutine
import com.talvitor.work.data.models.UserRole
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorReportDto
import com.talvitor.work.presentation.components.BrandRoleSwitcherViewModel
import com.talvitor.work.presentation.screens.curator.cyrafen.CyraFenViewModel
import com.talvitor.work.presentation.screens.curator.tools.CuratorToolsViewModel
import com.talvitor.work.presentation.screens.curator.userdetail.CuratorUserDetailViewModel
import com.talvitor.work.presentation.screens.factory.SeniorWorkerViewModel
import com.talvitor.work.presentation.screens.factory.SupplierViewModel
import com.talvitor.work.presentation.screens.factory.WorkerShiftViewModel
import com.talvitor.work.presentation.screens.installer.invite.RedeemInviteViewModel
import com.talvitor.work.presentation.screens.shift.ShiftViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * caseIndex selects the branch in invoke, target and argument are the captured values that branch
 * reads, and p1 is the input for each call. The class has no mutable fields of its own.
 */
class UiActionLambda(
    private val caseIndex: Int,
    private val target: Any?,
    private val argument: Any?
) : (Any?) -> Any? {

    /**
     * Builds case 25, with the given two-argument callback as target and argument fixed to
     * v.s0_2.a.
     */
    constructor(onUpdate: (Any?, Any?) -> Any?) : this(25, onUpdate, v.s0_2.a)

    override fun invoke(p1: Any?): Any? {
        // The last expression of each branch is its result. Most branches yield Unit, but cases 1,
        // 6, 7, 11, 16, 23, 24, 26, 27, 28 and the else branch return what their final call
        // produces.
        return when (caseIndex) {
            0 -> {
                val text = p1 as String
                val shiftId = (argument as AdminShiftDto).id
                val model = target as CyraFenViewModel
                // isProcessing is set and the old error cleared before the launch, so the state
                // change is visible before the coroutine runs.
                model.uiState.value = model.uiState.value.copy(isProcessing = true, error = null)
                // The shift id is read once from the captured AdminShiftDto, and p1 supplies the
                // text passed to CyraFenActionCoroutine.
                model.viewModelScope.launch { CyraFenActionCoroutine(model, shiftId, text) }
                Unit
            }
            1 -> {
                val layout = target as g1.q
                layout.setPositionProvider(argument as g1.u_2)
                layout.n()
                g1.e_2()
            }
            2 -> {
                val scope = p1 as LazyListScope
                val state = target as State<CuratorToolsState>
                // Two fixed items come first: StateComposable, then CuratorToolsContent with the
                // view model. The integer is the key that composableLambdaInstance takes.
                scope.item(content = composableLambdaInstance(-76995050, true, StateComposable(state, 13)))
                scope.item(content = composableLambdaInstance(974508109, true, CuratorToolsContent(state, argument as CuratorToolsViewModel)))
                // The selected tab decides which list is shown
                val items = when (state.value.selectedTab.ordinal) {
                    // Ordinals 1 and 2 pick the second and third lists, and ordinal 0 or any
                    // higher ordinal falls back to firstTabItems.
                    1 -> state.value.secondTabItems
                    2 -> state.value.thirdTabItems
                    else -> state.value.firstTabItems
                }
                // One lazy item is made per entry of the chosen list. ListLookupLambda variants 9
                // and 10 supply the key and the content type.
                scope.items(items.size, ListLookupLambda(items, 9), ListLookupLambda(items, 10), composableLambdaInstance(-632812321, true, ListItemComposable(items, 18)))
                Unit
            }
            3 -> {
                val role = p1 as String
                val model = target as CuratorUserDetailViewModel
                val userId = argument as String
                // The role from p1 and the captured user id go to SetUserRoleCoroutine, and no
                // state is changed here first.
                model.viewModelScope.launch { SetUserRoleCoroutine(model, userId, role) }
                Unit
            }
            4 -> {
                val feedback = p1 as String
                // The report's id and the feedback text are passed to the captured callback, in
                // that order.
                val id = (argument as CoordinatorReportDto).id
                (target as (Any?, Any?) -> Any?).invoke(id, feedback)
                Unit
            }
            5 -> {
                val options = p1 as j2.C_2
                val anim = options.a
                anim.e = 0
                anim.f = 0
                anim.g = -1
                anim.h = -1
                val destination = target as j2.t_2
                // Only a destination of type j2.v_2 can lead to the pop-up settings. Any other
                // destination leaves options with only the field values set above.
                if (destination is j2.v_2) {
                    val navController = argument as j2.y_2
                    val iterator = Z6.o_2.x(destination).iterator()
                    // The loop walks the sequence from Z6.o_2.x(destination). Meeting an element
                    // equal to navController.g()?.c stops the loop without changing options, and
                    // only running out of elements applies the pop-up block.
                    while (true) {
                        if (!iterator.hasNext()) {
                            // Pop up to the graph's start destination and save its state
                            options.d = Z7.a_2.E(navController.i()).y
                            // options.f is first set to false and then overwritten with popUpTo.a,
                            // and options.g takes popUpTo.b, which was just set to true.
                            options.f = false
                            val popUpTo = j2.O()
                            popUpTo.b = true
                            options.f = popUpTo.a
                            options.g = popUpTo.b
                            break
                        }
                        val next = iterator.next()
                        if (next == navController.g()?.c) break
                    }
                }
                Unit
            }
            6 -> {
                val navController = target as j2.y_2
                val owner = argument as LifecycleOwner
                // Rebinding happens only when the owner changes. The same observer is removed from
                // the previous owner, if there is one, and then added to the new owner.
                if (owner != navController.o) {
                    val previous = navController.o
                    val observer = navController.s
                    previous?.lifecycle?.removeObserver(observer)
                    navController.o = owner
                    owner.lifecycle.addObserver(observer)
                }
                k2.p_2(0)
            }
            7 -> B.L0_2(5, target as State<*>, argument as k2.i)
            8 -> {
                val scope = p1 as LazyListScope
                val state = target as State<SeniorWorkerUiState>
                val brigades = state.value.brigades
                // One item is made per brigade. Each row gets the list, the state and the view
                // model, and FactoryListLambda variants 8 and 9 give the key and the content type.
                scope.items(brigades.size, FactoryListLambda(brigades, 8), FactoryListLambda(brigades, 9), composableLambdaInstance(-632812321, true, ListStateItemComposable(brigades, state, argument as SeniorWorkerViewModel, 11)))
                Unit
            }
            9 -> {
                val scope = p1 as LazyListScope
                // Each map entry becomes a header with its String key, followed by the items of
                // its list, in the map's iteration order.
                for (entry in (target as Map<*, *>).entries) {
                    val key = entry.key as String
                    val value = entry.value as List<*>
                    scope.item(content = composableLambdaInstance(-1553570991, true, TextHeaderComposable(key, 6)))
                    // No item key is given here, only a content type from FactoryListLambda 11.
                    // SupplierItemComposable gets 0 here, while case 10 passes 1.
                    scope.items(value.size, null, FactoryListLambda(value, 11), composableLambdaInstance(-632812321, true, SupplierItemComposable(value, argument as SupplierViewModel, 0)))
                }
                Unit
            }
            10 -> {
                val scope = p1 as LazyListScope
                val list = target as List<*>
                scope.items(list.size, null, FactoryListLambda(list, 12), composableLambdaInstance(-632812321, true, SupplierItemComposable(list, argument as SupplierViewModel, 1)))
                Unit
            }
            11 -> {
                // An observer is built from the view model and added to the owner's lifecycle. The
                // result is a LifecycleObserverDisposer holding that owner and observer; case 16
                // does the same with ShiftViewModel and variant 2.
                val observer = T.c_2(argument as WorkerShiftViewModel, 2)
                val owner = target as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                LifecycleObserverDisposer(owner, observer, 1)
            }
            12 -> {
                val error = p1 as Throwable?
                val completer = target as CallbackToFutureAdapter.Completer<Any?>
                // A null Throwable completes the future with argument's b() value. A
                // CancellationException cancels it, and any other error fails it.
                if (error != null) {
                    if (error is CancellationException) {
                        completer.setCancelled()
                    } else {
                        completer.setException(error)
                    }
                } else {
                    completer.set((argument as N6.O).b())
                }
                Unit
            }
            13 -> {
                // Cases 13 and 14 make the same F0.a0_2.i call with 0, 0 and 4 and differ only in
                // which field of argument they pass.
                F0.a0_2.i(p1 as F0.a0_2, target as F0.b0_2, 0, 0, (argument as p0.n_2).H, 4)
                Unit
            }
            14 -> {
                F0.a0_2.i(p1 as F0.a0_2, target as F0.b0_2, 0, 0, (argument as p0.X_2).Z, 4)
                Unit
            }
            15 -> {
                val role = p1 as UserRole
                (target as BrandRoleSwitcherViewModel).switchRole(role, RoleSwitchCallback.instance)
                (argument as MutableState<Boolean>).value = false
                Unit
            }
            16 -> {
                val observer = T.c_2(argument as ShiftViewModel, 3)
                val owner = target as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                LifecycleObserverDisposer(owner, observer, 2)
            }
            17 -> {
                val slot = p1 as PhotoSlot
                val active = argument as Active?
                val route = "camera/" + active!!.shiftId + "/" + slot.slotId
                (target as j2.y_2).l(NavLambda.camera, route)
                Unit
            }
            18 -> {
                val reason = p1 as String
                val model = target as ShiftViewModel
                // pendingJob's a(null) runs on every path, whether or not a downtime is then
                // started.
                model.pendingJob?.a(null)
                val value = model.shiftState.value
                if (value is Active) {
                    // Only one downtime request may be started at a time
                    if (!value.isPaused && !value.isClosed && !model.isDowntimeStarting) {
                        // The flag is set before the launch, so a second call that arrives before
                        // the coroutine runs does nothing. Paused or closed shifts are skipped as
                        // well.
                        model.isDowntimeStarting = true
                        // When L6.u_2.Z(reason) is true, the fixed text replaces the given reason.
                        val text = if (L6.u_2.Z(reason)) "Простой" else reason
                        model.viewModelScope.launch { StartDowntimeCoroutine(model, text) }
                    }
                }
                DowntimeReasons.presets
                (argument as MutableState<Boolean>).value = false
                Unit
            }
            19 -> {
                // A null signal skips the cancel, but argument's a(null) runs either way.
                val signal = target as CancellationSignal?
                signal?.cancel()
                (argument as N6.r0_2).a(null)
                Unit
            }
            20 -> {
                // The keyboard step runs only when target is non-null, and redeem is called in
                // both cases.
                val keyboard = target as I0.e1?
                if (keyboard != null) {
                    (keyboard as I0.x0_2).a()
                }
                (argument as RedeemInviteViewModel).redeem()
                Unit
            }
            21 -> {
                // The MutableState is cleared first, and setCode runs before redeem.
                val code = p1 as String
                (argument as MutableState<Boolean>).value = false
                val model = target as RedeemInviteViewModel
                model.setCode(code)
                model.redeem()
                Unit
            }
            22 -> {
                val scope = p1 as F0.a0_2
                // F0.a0_2.a runs before the placeable's t0 call, which gets the offset built from
                // 0, 0 and placeable.r together with the zIndex read from argument.
                val zIndex = (argument as u.u_2).c.f()
                val position = Z6.l_2.L(0, 0)
                val placeable = target as F0.b0_2
                F0.a0_2.a(scope, placeable)
                placeable.t0(c1.i.c(position, placeable.r), zIndex, null)
                Unit
            }
            23 -> {
                val segment = p1 as v.h0_2
                val scope = target as u.n_2
                // Stored states are looked up for the segment's a() and c() entries, and a missing
                // entry leaves that size at 0L.
                val initialState = scope.d.e(segment.a()) as State<*>?
                var targetSize = 0L
                val initialSize = if (initialState != null) (initialState.value as c1.k_2).a else 0L
                val targetState = scope.d.e(segment.c()) as State<*>?
                if (targetState != null) {
                    targetSize = (targetState.value as c1.k_2).a
                }
                val sizeTransform = (argument as u.m_2).c.value as u.a0_2?
                if (sizeTransform != null) {
                    val spec = (sizeTransform as u.b0_2).b.invoke(c1.k_2(initialSize), c1.k_2(targetSize)) as v.C_2?
                    if (spec != null) {
                        return spec
                    }
                }
                v.d_2.i(0.0f, 0.0f, null, 7)
            }
            24 -> {
                val holder = target as v.L_2
                val animation = argument as v.I_2
                // The animation is added to holder.a and holder.b is set to true before the call
                // to B.L0_2 with code 6.
                holder.a.c(animation)
                holder.b.value = true
                B.L0_2(6, holder, animation)
            }
            25 -> {
                val scope = p1 as v.k_2
                val value = scope.e.value
                // The callback receives the scope's current e value and the result of argument's b
                // applied to scope.f.
                val converted = (argument as v.r0_2).b.invoke(scope.f)
                (target as (Any?, Any?) -> Any?).invoke(value, converted)
                Unit
            }
            26 -> {
                (target as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED, block = v.k0_2(argument as v.l0_2, null))
                k2.p_2(1)
            }
            27 -> {
                val transition = target as v.l0_2
                val child = argument as v.l0_2
                // Case 27 and the else branch both add to a list on the transition before calling
                // B.L0_2, with codes 7 and 9.
                transition.j.add(child)
                B.L0_2(7, transition, child)
            }
            28 -> B.L0_2(8, target as v.l0_2, argument as v.g0_2)
            else -> {
                val transition = target as v.l0_2
                val animationState = argument as v.j0_2
                transition.i_2.add(animationState)
                B.L0_2(9, transition, animationState)
            }
        }
    }
}
