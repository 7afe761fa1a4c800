/*
 * Builds screen content and handles callbacks for many unrelated screens through a single function
 * object whose integer kind picks the branch run by invoke. The three captured values are untyped
 * and each branch casts them to what it expects, so a value passed in the wrong slot only fails at
 * run time with a ClassCastException. Several branches fill a LazyListScope with fixed items and
 * list rows, others react to a picked string by updating a view model and closing a dialog, and
 * the rest handle traversal, focus, layer, origin and scroll values. The secondary constructors
 * place their arguments into the right slots so callers need not know the order.
 */
package app.support.ui

import android.content.Context
import android.view.DragEvent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.models.ContactDTO
import com.talvitor.work.data.models.FacilityDashboard
import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.presentation.screens.debug.DebugSettingsViewModel
import com.talvitor.work.presentation.screens.factory.EngineerViewModel
import com.talvitor.work.presentation.screens.factory.ProductionChiefViewModel
import com.talvitor.work.presentation.screens.foreman.installerdetail.InstallerDetailViewModel
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel
import com.talvitor.work.presentation.screens.messenger.ThreadListViewModel
import com.talvitor.work.presentation.screens.notifications.NotificationsViewModel
import com.talvitor.work.presentation.screens.shift.ShiftViewModel
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.mapview.MapView
import content.ListItemContent
import content.StateItemContent
import conversations.ListKeyLambda
import conversations.SendContactMessageCoroutine
import debug.DebugActionContent
import debug.DebugSettingsSections
import debug.DebugStateContent
import debug.DebugToggleContent
import engineer.EngineerRowContent
import app.screens2.BreakHoursSection
import factory.DashboardDetailItem
import factory.DashboardOverviewItem
import factory.DashboardSummaryItem
import factory.ProductionChiefSections
import app.screens2.ProductionChiefUiState
import app.screens2.WorkHoursSection
import app.screens2.WorkerActivityItem
import app.screens2.WorkerBreakItem
import app.dispatch2.r
import H0.v0_2
import H0.w0_2
import I0.B0_2
import I0.z_2
import app.foreman.installerdetail.TransferCoroutine
import j2.y_2
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import java.util.concurrent.CancellationException
import lists.ItemKeyFactory
import app.driver.home.LifecycleCallbackObserver
import messages.MessageItemContent
import n0.v_2
import N6.r0_2
import navigation.NavigationItemContent
import notifications.NotificationsSections
import app.notifications.NotificationsUiState
import orders.PendingOrdersItem
import p0.T_2
import p0.a0_2
import rows.EntryRowContent
import rows.NavigableRowContent
import shift.ActiveShift
import shift.ChangeSiteObjectCoroutine
import shift.SelectSiteObjectCoroutine
import u.N_2
import u.U_2
import u.w_2
import app.scroll.F0_2
import app.scroll.I0_2

/**
 * One-argument lambda shared by several screens; [kind] selects which body runs
 * and how the three captured values are read.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Stores the state in first, the dashboard in second and the view model in third, matching the
     * casts in kind 6.
     */
    constructor(dashboard: FacilityDashboard, uiState: State<*>, model: ProductionChiefViewModel) :
        this(uiState, dashboard, model, 6)

    /**
     * Stores the state in first, the view model in second and the navigation controller in third,
     * matching the casts in kind 1.
     */
    constructor(navController: y_2, uiState: State<*>, model: DebugSettingsViewModel) :
        this(uiState, model, navController, 1)

    /**
     * Takes the third value before the second, so a call like (a, b, dialog, 8) stores dialog as
     * second and b as third.
     */
    constructor(first: Any?, third: Any?, second: MutableState<*>, kind: Int) :
        this(first, second, third, kind)

    /**
     * Every branch casts both arg and the captured values without checks, so the kind and the slot
     * contents must agree. Any kind not matched by 0 through 15 falls through to the notifications
     * list branch.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Builds a header, filter tabs and one row per item of the list that the current
                // filter selects.
                val scope = arg as LazyListScope
                val uiState = first as State<ListScreenState>
                val header = StateItemContent(uiState, 12)
                scope.item(content = composableLambdaInstance(-1096149138, true, header))
                val filter = second as MutableState<ListFilter>
                val tabs = FilterTabsContent(filter)
                scope.item(content = composableLambdaInstance(-574580059, true, tabs))
                // The selected tab decides which of the state's lists is shown
                val items = when (filter.value.ordinal) {
                    // For example, ordinal 2 shows secondFilterItems, while ordinal 0 or anything
                    // above 3 shows allItems.
                    1 -> uiState.value.firstFilterItems
                    2 -> uiState.value.secondFilterItems
                    3 -> uiState.value.thirdFilterItems
                    else -> uiState.value.allItems
                }
                // The rows, keys and content types all capture the same list, so they stay
                // consistent with the size passed to items.
                val size = items.size
                val keys = ItemKeyFactory(items, 7)
                val contentTypes = ItemKeyFactory(items, 8)
                val navController = third as y_2
                val row = NavigableRowContent(items, navController, 13)
                val rowContent = composableLambdaInstance(-632812321, true, row)
                scope.items(size, keys, contentTypes, rowContent)
                Unit
            }
            1 -> {
                // Adds the debug settings screen in a fixed top-to-bottom order, mixing static
                // sections with items bound to the state and view model; moving a call here moves
                // that item on screen.
                val scope = arg as LazyListScope
                scope.item(content = DebugSettingsSections.firstSection)
                scope.item(content = DebugSettingsSections.secondSection)
                val uiState = first as State<*>
                val firstState = StateItemContent(uiState, 14)
                scope.item(content = composableLambdaInstance(1905410241, true, firstState))
                val secondState = StateItemContent(uiState, 15)
                scope.item(content = composableLambdaInstance(32196704, true, secondState))
                val thirdState = StateItemContent(uiState, 16)
                scope.item(content = composableLambdaInstance(-1841016833, true, thirdState))
                scope.item(content = DebugSettingsSections.thirdSection)
                val model = second as DebugSettingsViewModel
                val firstToggle = DebugToggleContent(0, uiState, model)
                scope.item(content = composableLambdaInstance(-1292476611, true, firstToggle))
                val secondToggle = DebugToggleContent(1, uiState, model)
                scope.item(content = composableLambdaInstance(1129277148, true, secondToggle))
                val fourthState = StateItemContent(uiState, 17)
                scope.item(content = composableLambdaInstance(-743936389, true, fourthState))
                scope.item(content = DebugSettingsSections.fourthSection)
                val thirdToggle = DebugToggleContent(2, uiState, model)
                scope.item(content = composableLambdaInstance(761928480, true, thirdToggle))
                val fourthToggle = DebugToggleContent(3, uiState, model)
                scope.item(content = composableLambdaInstance(-1111285057, true, fourthToggle))
                scope.item(content = DebugSettingsSections.fifthSection)
                val firstAction = DebugActionContent(model, 0)
                scope.item(content = composableLambdaInstance(-562744835, true, firstAction))
                val secondAction = DebugActionContent(model, 1)
                scope.item(content = composableLambdaInstance(1859008924, true, secondAction))
                // The navigation item is the only entry here that needs the navigation controller,
                // taken from third.
                val navController = third as y_2
                val navigationItem = NavigationItemContent(28, model, navController)
                scope.item(content = composableLambdaInstance(-14204613, true, navigationItem))
                scope.item(content = DebugSettingsSections.sixthSection)
                val thirdAction = DebugActionContent(model, 2)
                scope.item(content = composableLambdaInstance(534335609, true, thirdAction))
                val fourthAction = DebugActionContent(model, 3)
                scope.item(content = composableLambdaInstance(-1338877928, true, fourthAction))
                val fifthAction = DebugActionContent(model, 4)
                scope.item(content = composableLambdaInstance(1082875831, true, fifthAction))
                scope.item(content = DebugSettingsSections.seventhSection)
                val stateContent = DebugStateContent(uiState)
                scope.item(content = composableLambdaInstance(948637440, true, stateContent))
                Unit
            }
            2 -> {
                // Appends the entry to the collection before handing both, with the navigator, to
                // T.d_2, whose result becomes this lambda's result.
                val entries = first as r
                val entry = second as j2.k_2
                entries.add(entry)
                val navigator = third as k2.m_2
                T.d_2(navigator, entry, entries, 2)
            }
            3 -> {
                // Disposable effect body for a map view: it initialises MapKit, then ties the map
                // view to the owner's lifecycle through an observer.
                val scope = arg as DisposableEffectScope
                val context = second as Context
                // runCatching swallows any exception from initialisation, so the observer below is
                // still registered even if that call fails.
                runCatching { MapKitFactory.initialize(context) }
                val mapView = third as MapView
                val observer = LifecycleCallbackObserver(0, scope, mapView)
                val owner = first as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                // The result of T.d_2, built from the owner, observer, scope and map view, is what
                // the effect returns.
                T.d_2(owner, observer, scope, mapView)
            }
            4 -> {
                // Visitor for a node traversal that looks for a drop target; it stops at the first
                // node that passes both checks.
                val node = arg as w0_2
                val dragNode = node as l0.e_2
                val owner = H0.f_2.w(second as l0.e_2) as z_2
                // Only nodes registered in the owner's drag-and-drop manager set are considered;
                // any other node lets traversal continue.
                if ((owner.dragAndDropManager as B0_2).b.contains(dragNode)) {
                    val event = third as e8.j_2
                    // The drag event's x and y are packed into one value and tested against the
                    // node; on success the node is written into the shared reference before
                    // traversal stops, so the caller can read it afterwards.
                    if (Z6.l_2.U(dragNode, Z7.c_2.m((event.c as DragEvent).x, (event.c as DragEvent).y))) {
                        (first as Ref.ObjectRef<Any?>).element = node
                        return v0_2.CancelTraversal
                    }
                }
                v0_2.ContinueTraversal
            }
            5 -> {
                // Adds one engineer row per item; passing null keys means rows are keyed by
                // position, so reordering items changes which row keeps its state.
                val scope = arg as LazyListScope
                val items = first as List<*>
                val size = items.size
                val contentTypes = ItemKeyFactory(items, 20)
                val model = third as EngineerViewModel
                val dialogState = second as MutableState<*>
                val row = EngineerRowContent(items, model, dialogState, 10)
                val rowContent = composableLambdaInstance(-632812321, true, row)
                scope.items(size, null, contentTypes, rowContent)
                Unit
            }
            6 -> {
                val scope = arg as LazyListScope
                // Builds the production chief dashboard; the message item, pending orders item and
                // entries block are added only when their data is present.
                val uiState = first as State<ProductionChiefUiState>
                val message = uiState.value.message
                // The message item goes first, above the first header, and is skipped when the
                // message is null.
                if (message != null) {
                    val model = third as ProductionChiefViewModel
                    val messageItem = MessageItemContent(message, model, uiState, 14)
                    scope.item(content = composableLambdaInstance(2088717542, true, messageItem))
                }
                scope.item(content = ProductionChiefSections.firstHeader)
                val dashboard = second as FacilityDashboard
                val overview = DashboardOverviewItem(dashboard)
                scope.item(content = composableLambdaInstance(-846112273, true, overview))
                val detail = DashboardDetailItem(dashboard)
                scope.item(content = composableLambdaInstance(1249723278, true, detail))
                scope.item(content = ProductionChiefSections.secondHeader)
                val summary = DashboardSummaryItem(dashboard)
                scope.item(content = composableLambdaInstance(1146427084, true, summary))
                val workerActivity = WorkerActivityItem(dashboard)
                scope.item(content = composableLambdaInstance(-1052704661, true, workerActivity))
                val workerBreak = WorkerBreakItem(dashboard)
                scope.item(content = composableLambdaInstance(1043130890, true, workerBreak))
                scope.item(content = ProductionChiefSections.thirdHeader)
                val workHours = WorkHoursSection(dashboard)
                scope.item(content = composableLambdaInstance(939834696, true, workHours))
                val breakHours = BreakHoursSection(dashboard)
                scope.item(content = composableLambdaInstance(-1259297049, true, breakHours))
                // With zero or fewer pending material orders the pending orders item is left out.
                if (dashboard.materialOrdersPending > 0) {
                    val pendingOrders = PendingOrdersItem(dashboard, 5)
                    scope.item(content = composableLambdaInstance(-1736881589, true, pendingOrders))
                }
                // The fourth header and its rows appear together, so an empty entry list yields
                // neither; rows are keyed by position since keys are null.
                if (uiState.value.entries.isNotEmpty()) {
                    scope.item(content = ProductionChiefSections.fourthHeader)
                    val entries = uiState.value.entries
                    val size = entries.size
                    val contentTypes = ItemKeyFactory(entries, 29)
                    val row = EntryRowContent(entries, 23)
                    val rowContent = composableLambdaInstance(-632812321, true, row)
                    scope.items(size, null, contentTypes, rowContent)
                }
                Unit
            }
            7 -> {
                // Predicate used during a focus search: the starting node in first yields false,
                // reaching the root stored in second is an error, and any other node is judged by
                // the function in third.
                val node = arg as v_2
                val found: Boolean
                if (node == first as v_2) {
                    found = false
                } else {
                    if (node == (second as androidx.compose.ui.focus.b_2).f) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    found = (third as (v_2) -> Boolean).invoke(node)
                }
                found
            }
            8 -> {
                // Handles a picked site object for an installer transfer: the dialog flag is
                // cleared first, then the transfer runs in the view model's scope.
                val siteObjectId = arg as String
                (second as MutableState<Boolean>).value = false
                val model = first as InstallerDetailViewModel
                val installerId = third as String
                model.viewModelScope.launch(block = TransferCoroutine(model, installerId, siteObjectId, null))
                Unit
            }
            9 -> {
                val objectId = arg as String
                // Without an active shift the choice is applied locally and saved before the
                // select coroutine runs; with one, only the change coroutine is launched.
                val activeShift = first as ActiveShift?
                val model = third as ShiftViewModel
                if (activeShift == null) {
                    // The counter is bumped on both paths before any coroutine starts.
                    model.selectionCounter += 1L
                    model.selectedSiteObjectId.value = objectId
                    // If no site object has this id, the stored name becomes null.
                    val siteObject = model.siteObjects.value.firstOrNull { it.id == objectId }
                    val name = siteObject?.name
                    val nameFlow = model.selectedSiteObjectName
                    nameFlow.value = name
                    // The name saved to preferences is read back from the state just written, so
                    // both hold the same value.
                    val storedName = nameFlow.value
                    model.shiftPreferences.saveSiteObject(objectId, storedName)
                    model.viewModelScope.launch(block = SelectSiteObjectCoroutine(model, objectId, null))
                } else {
                    model.selectionCounter += 1L
                    model.viewModelScope.launch(block = ChangeSiteObjectCoroutine(model, objectId, null))
                }
                (second as MutableState<Boolean>).value = false
                Unit
            }
            10 -> {
                // Passes the collection, key and transition straight to T.d_2 and returns its
                // result.
                val key = second
                val transition = third as u.n_2
                val entries = first as r
                T.d_2(entries, key, transition, 4)
            }
            11 -> {
                // Applies alpha, scale and origin to a layer scope; a null state falls back to
                // 1.0f for alpha and scale, and a0_2.b for the origin.
                val layerScope = arg as T_2
                val alphaState = first as State<Float>?
                val alpha = if (alphaState != null) alphaState.value else 1.0f
                layerScope.a(alpha)
                val scaleState = second as State<Float>?
                layerScope.f(if (scaleState != null) scaleState.value else 1.0f)
                layerScope.h(if (scaleState != null) scaleState.value else 1.0f)
                val originState = third as State<a0_2>?
                layerScope.q(if (originState != null) originState.value.a else a0_2.b)
                Unit
            }
            12 -> {
                // Picks an origin from the state ordinal: 0 prefers the enter scale's origin then
                // the exit one, 1 uses the value in first, 2 prefers the exit scale's origin then
                // the enter one, and any other ordinal throws.
                val ordinal = (arg as w_2).ordinal
                var origin: a0_2? = null
                val enter = second as N_2
                val exit = third as u.O
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw M0.e_2(0)
                        }
                        val exitScale: U_2? = exit.a.d
                        if (exitScale != null) {
                            origin = a0_2(exitScale.b)
                        } else {
                            val enterScale: U_2? = enter.a.d
                            if (enterScale != null) {
                                origin = a0_2(enterScale.b)
                            }
                        }
                    } else {
                        origin = first as a0_2?
                    }
                } else {
                    val enterScale: U_2? = enter.a.d
                    if (enterScale != null) {
                        origin = a0_2(enterScale.b)
                    } else {
                        val exitScale: U_2? = exit.a.d
                        if (exitScale != null) {
                            origin = a0_2(exitScale.b)
                        }
                    }
                }
                // When no origin was found, for example ordinal 0 with neither scale set, the
                // result wraps a0_2.b.
                val packed = if (origin != null) origin.a else a0_2.b
                a0_2(packed)
            }
            13 -> {
                // Applies one frame of an animated scroll and cancels the animation when the
                // scroll logic consumes less than requested.
                val delta = (arg as Number).toFloat()
                val node = first as y.k_2
                // The sign flips the delta when node.K is false and is applied again to the
                // consumed amount, so both are compared in the same direction.
                val sign = if (node.K) 1.0f else -1.0f
                val scrollDelta = sign * delta
                val logic: I0_2 = node.I
                val offset = logic.d(logic.g(scrollDelta))
                val scrollLogic = (third as F0_2).a
                val consumed = logic.f(logic.d(I0_2.a(scrollLogic, scrollLogic.h, offset, 1))) * sign
                // For example, a delta of 10 with only 4 consumed gives 4 < 10, so the animation
                // is cancelled; consuming the full 10 leaves it running.
                if (abs(consumed) < abs(delta)) {
                    val message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " +
                        delta + ")"
                    val cancellation = CancellationException(message)
                    // The cause is set to null explicitly before the exception is passed to the
                    // second value's a method.
                    cancellation.initCause(null)
                    (second as r0_2).a(cancellation)
                }
                Unit
            }
            14 -> {
                // Sends the chosen reaction for the captured message, then clears the state in
                // second.
                val reaction = arg as String
                val messageId = (third as MessengerMessageDTO).id
                (first as ConversationViewModel).sendReaction(messageId, reaction)
                (second as MutableState<Any?>).value = null
                Unit
            }
            15 -> {
                // Clears the state in second before launching a coroutine that sends the text to
                // the captured contact.
                val text = arg as String
                (second as MutableState<Any?>).value = null
                val contactId = (third as ContactDTO).id
                val model = first as ThreadListViewModel
                model.viewModelScope.launch(block = SendContactMessageCoroutine(model, contactId, text, null))
                Unit
            }
            else -> {
                // Adds one notification row per item with keys and content types from the same
                // list, and adds a footer while more items are loading.
                val scope = arg as LazyListScope
                val uiState = first as State<NotificationsUiState>
                val items = uiState.value.items
                val size = items.size
                val keys = ListKeyLambda(items, 4)
                val contentTypes = ListKeyLambda(items, 5)
                val model = second as NotificationsViewModel
                val navController = third as y_2
                val row = ListItemContent(items, model, navController, uiState, 5)
                val rowContent = composableLambdaInstance(-632812321, true, row)
                scope.items(size, keys, contentTypes, rowContent)
                // The footer is added after the rows, so it is the last item in the list.
                if (uiState.value.isLoadingMore) {
                    scope.item(content = NotificationsSections.footer)
                }
                Unit
            }
        }
    }
}
