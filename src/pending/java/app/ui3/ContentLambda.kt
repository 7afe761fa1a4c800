/*
 * Dispatches on caseIndex to one of twelve bodies, each casting the argument, receiver and extra
 * to the types that case expects. The cases draw a path or shape with a brush, emit an
 * interaction, build lazy-list content for driver details and chat requests, finish velocity
 * tracking and send the result, route drag deltas, and launch messenger view-model work. Passing
 * objects that do not match the chosen index fails with a ClassCastException at the first cast.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.driver.ui.DriverDetailLazyItems
import app.driver.ui.DriverDetailSingletons
import app.driver.ui.IdExtractor
import app.foreman.installerdetail.ShiftListItems
import app.messenger.ui.ChatRequestsUiState
import app.messenger.ui.ConversationUiState
import app.messenger.ui.GroupAddMembersCoroutine
import app.messenger.ui.UploadFileCoroutine
import app.screens2.ItemIdSelector
import app.ui.buttons.LazyListItemRenderer
import app.ui.buttons.ProgressRow
import com.talvitor.work.data.remote.dto.driver.DriverDetailDto
import com.talvitor.work.data.remote.dto.driver.DriverRouteSummaryDto
import com.talvitor.work.data.remote.dto.driver.DriverShiftDto
import com.talvitor.work.presentation.screens.messenger.ChatRequestsViewModel
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel
import com.talvitor.work.presentation.screens.messenger.GroupInfoViewModel
import kotlinx.coroutines.launch
import app.scroll.I0_2
import app.scroll.l1_2

// Several small lambdas share this class; caseIndex selects which body runs.
class ContentLambda(private val caseIndex: Int, private val receiver: Any?, private val extra: Any?) : Function1<Any?, Unit> {
    /**
     * Only o varies per call; receiver and extra are fixed at construction, so one instance always
     * runs the same case with the same captured objects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?) {
        when (caseIndex) {
            // Cases 0 and 1 differ only in the shape drawn: case 0 unwraps the path from the
            // receiver's a field, case 1 passes the receiver itself as a p0.M.
            0 -> {
                val scope = o as H0.I_2
                scope.a()
                val path = (receiver as p0.H_2).a
                val brush = extra as p0.p_2
                r0.f_2.z(scope, path, brush, 0.0f, null, 60)
            }
            1 -> {
                val scope = o as H0.I_2
                scope.a()
                val brush = extra as p0.p_2
                r0.f_2.z(scope, receiver as p0.M, brush, 0.0f, null, 60)
            }
            2 -> {
                val interactionSource = receiver as A.m_2
                val interaction = extra as A.j_2
                interactionSource.c(interaction)
            }
            // Builds the driver detail list in a fixed order: three header items, the routes
            // section, another item, then the shift history. An empty routes or shift list emits a
            // single placeholder item in place of the list.
            3 -> {
                val scope = o as C.D_2
                val driver = receiver as DriverDetailDto
                C.D_2.a(scope, null, e0.a_2(-2028819426, true, DriverDetailLazyItems(driver, 0)), 3)
                C.D_2.a(scope, null, e0.a_2(-1949680057, true, DriverDetailLazyItems(driver, 1)), 3)
                C.D_2.a(scope, null, e0.a_2(533720038, true, DriverDetailLazyItems(driver, 2)), 3)
                if (driver.routes.isEmpty()) {
                    C.D_2.a(scope, null, DriverDetailSingletons.noRoutesItem, 3)
                } else {
                    val routes: List<DriverRouteSummaryDto> = driver.routes
                    // The extra object is the route click callback, handed to the
                    // LazyListItemRenderer together with the routes.
                    val onRouteClick = extra as Function1<Any?, Any?>
                    (scope as C.l_2).r(routes.size, ItemIdSelector(routes, 24), ItemIdSelector(routes, 25), e0.a_2(-632812321, true, LazyListItemRenderer(13, onRouteClick, routes)))
                }
                C.D_2.a(scope, null, e0.a_2(-1277847163, true, DriverDetailLazyItems(driver, 3)), 3)
                if (driver.shiftHistory.isEmpty()) {
                    C.D_2.a(scope, null, DriverDetailSingletons.noShiftsItem, 3)
                } else {
                    val shiftHistory: List<DriverShiftDto> = driver.shiftHistory
                    (scope as C.l_2).r(shiftHistory.size, ItemIdSelector(shiftHistory, 26), ItemIdSelector(shiftHistory, 27), e0.a_2(-632812321, true, ShiftListItems(shiftHistory, 1)))
                }
            }
            4 -> {
                // Passes the extra y.h_2 to the n method of the callbacks' a field.
                val callbacks = receiver as B0.k_2
                callbacks.a.n(extra as y.h_2)
            }
            5 -> {
                // Feed the pointer change to the tracker, then send the clamped velocity and reset the tracker
                val change = o as B0.v_2
                val tracker = receiver as C0.d_2
                e9.d_2.e(tracker, change)
                val compositionLocal: W.k1_2 = I0.v0_2.q
                val node = extra as app.scroll.O
                val maxVelocity = (H0.f_2.i(node, compositionLocal) as I0.k1_2).e()
                // The same value is packed for both axes, so x and y share one limit.
                val maximumVelocity = a0.k_2.l(maxVelocity, maxVelocity)
                // Both components must be strictly positive; NaN also fails because any comparison
                // with NaN is false. A failure reports the value through z0.c_2.O, and the
                // NullPointerException is thrown if that call returns.
                if (!(c1.p_2.b(maximumVelocity) > 0.0f) || !(c1.p_2.c(maximumVelocity) > 0.0f)) {
                    z0.c_2.O("maximumVelocity should be a positive value. You specified=" + c1.p_2.g(maximumVelocity))
                    throw NullPointerException()
                }
                val maxX = c1.p_2.b(maximumVelocity)
                val xTracker = tracker.b as C0.c_2
                val clampedX = xTracker.b(maxX)
                val maxY = c1.p_2.c(maximumVelocity)
                val yTracker = tracker.c as C0.c_2
                val velocity = a0.k_2.l(clampedX, yTracker.b(maxY))
                // Clearing both sample arrays, zeroing each tracker's c field and resetting
                // tracker.a lets the next gesture start from an empty history.
                q6.m_2.D0(xTracker.e as Array<C0.a_2?>, null)
                xTracker.c = 0
                q6.m_2.D0(yTracker.e as Array<C0.a_2?>, null)
                yTracker.c = 0
                tracker.a = 0L
                val channel = node.O
                // Nothing is sent when node.O is null. NaN components are replaced by 0 before
                // sending, so a NaN x with a y of 120 sends (0, 120).
                if (channel != null) {
                    val sent = a0.k_2.l(
                        if (c1.p_2.b(velocity).isNaN()) 0.0f else c1.p_2.b(velocity),
                        if (!c1.p_2.c(velocity).isNaN()) c1.p_2.c(velocity) else 0.0f
                    )
                    channel.k(y.u_2(sent))
                }
            }
            6 -> {
                // The extra flag X selects -1 or 1 as the factor for the delta. Then only one
                // component is kept: o0.c_2.f for a Vertical orientation and o0.c_2.e otherwise.
                val dragDelta = (o as y.s_2).a
                val params = extra as app.scroll.W_2
                val delta = o0.c_2.j(dragDelta, if (params.X) -1.0f else 1.0f)
                val offset = if (params.T == y.c0_2.Vertical) {
                    o0.c_2.f(delta)
                } else {
                    o0.c_2.e(delta)
                }
                (receiver as app.scroll.P_2).a(offset)
            }
            7 -> {
                // The delta goes through o0.c_2.a with 0.0f and an axis argument of 1 for
                // Horizontal and 2 otherwise. logic.g is set to 1 before either path reads it. The
                // handler takes the scroll only when it exists and either check on logic.a passes;
                // otherwise I0_2.a applies it with logic.h.
                val dragDelta = (o as y.s_2).a
                val drag = extra as I0_2
                val velocity: Long
                if (drag.d == y.c0_2.Horizontal) {
                    velocity = o0.c_2.a(dragDelta, 0.0f, 1)
                } else {
                    velocity = o0.c_2.a(dragDelta, 0.0f, 2)
                }
                val logic = (receiver as app.scroll.F0_2).a
                logic.g = 1
                val handler = logic.b
                if (handler != null && (logic.a.c() || logic.a.b())) {
                    handler.scroll(velocity, logic.g, logic.j)
                } else {
                    I0_2.a(logic, logic.h, velocity, 1)
                }
            }
            8 -> {
                val state = receiver as l1_2
                // The pending amount is read and state.e is cleared before the callback runs, so
                // the same amount is never delivered twice; a pending 12.5 is delivered once and e
                // becomes 0.
                val pending = state.e
                state.e = 0.0f
                val onDelta = extra as Function1<Any?, Any?>
                onDelta.invoke(pending)
            }
            9 -> {
                // Sets the extra boolean state to false, then launches GroupAddMembersCoroutine on
                // the view model's scope for the chosen contact id.
                val contactId = o as String
                (extra as W.l0_2).setValue(false)
                val viewModel = receiver as GroupInfoViewModel
                viewModel.viewModelScope.launch(block = GroupAddMembersCoroutine(viewModel, contactId, null))
            }
            10 -> {
                // A null uri is ignored. Otherwise isSending is set to true in the UI state before
                // the upload coroutine is launched, so the flag is already on when
                // UploadFileCoroutine runs.
                val uri = o as Uri?
                if (uri != null) {
                    val viewModel = receiver as ConversationViewModel
                    val context = extra as Context
                    val uiState = viewModel.mutableUiState
                    uiState.j((uiState.getValue() as ConversationUiState).copy(isSending = true))
                    viewModel.viewModelScope.launch(block = UploadFileCoroutine(viewModel, context, uri, null))
                }
            }
            else -> {
                // Any other index renders chat requests. The ChatRequestsUiState is read from the
                // state at invocation time, and each request goes through r with IdExtractor
                // variants 14 and 15 and a ProgressRow that also receives the state and view
                // model.
                val lazyListScope = o as C.D_2
                val state = receiver as W.j1_2
                val requests = (state.getValue() as ChatRequestsUiState).requests
                val viewModel = extra as ChatRequestsViewModel
                (lazyListScope as C.l_2).r(requests.size, IdExtractor(requests, 14), IdExtractor(requests, 15), e0.a_2(-632812321, true, ProgressRow(requests, state, viewModel, 13)))
            }
        }
    }
}
