/*
 * Routes one single-argument lambda class to sixteen bodies, fifteen numbered kinds plus a
 * fallback, picked by the integer kind fixed at construction. Each body reads four untyped
 * captured slots through unchecked casts. The secondary constructors reorder their typed arguments
 * into those slots, so which slot a value lands in depends on the constructor used. Most bodies
 * either add items to a list scope passed as the argument, or update state holders and start work
 * such as a role switch, a coroutine, voice recognition or navigation, while kinds 10 to 12
 * advance values from a frame or time argument. Every body but kind 1 returns Unit, and a wrong
 * argument or slot type fails with a ClassCastException at the cast.
 */
package app.ui.buttons

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.lifecycle.viewModelScope
import app.camera.HandledResultStore
import app.camera.PrefixedTextCallback
import app.driver.ui.IdExtractor
import app.foreman.installerdetail.InstallerDetailItem
import app.foreman.installerdetail.InstallerDetailSection
import app.foreman.installerdetail.InstallerDetailSingletons
import app.foreman.installerdetail.ShiftListItems
import app.foreman.installerdetail.TeamMemberItem
import app.foreman.installerdetail.TeamMemberStats
import app.media.VoiceRecognizerHolder
import app.messenger.ui.ChatAppearance
import app.messenger.ui.ChatAppearanceOption
import app.messenger.ui.ConversationListItems
import app.messenger.ui.GroupInfoSingletons
import app.messenger.ui.GroupInfoUiState
import app.messenger.ui.ParticipantsSection
import app.messenger.ui.TopicsUiState
import app.photo.BooleanSupplier
import app.tools.ui2.CreateTransferState
import app.tools.ui2.InventoryKeys
import app.wallet.ui.LoadBalanceCoroutine
import app.wallet.ui.WalletF3StateSetter
import app.wallet.ui.WalletStateUtils
import cards.SectionRowContent
import com.talvitor.work.data.models.ThreadDTO
import com.talvitor.work.data.models.UserRole
import com.talvitor.work.data.remote.dto.team.ForemanTeamMemberDto
import com.talvitor.work.data.remote.dto.team.InstallerDetailResponse
import com.talvitor.work.data.remote.dto.tool_transfer.InventoryItemDto
import com.talvitor.work.presentation.components.BrandRoleSwitcherViewModel
import com.talvitor.work.presentation.screens.factory.FacilitySwitchViewModel
import com.talvitor.work.presentation.screens.messenger.GroupInfoViewModel
import com.talvitor.work.presentation.screens.messenger.TopicsViewModel
import com.talvitor.work.presentation.screens.tools.ToolTransferCreateViewModel
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel
import facility.FacilityKeys
import groups.GroupHeaderRow
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import panels.CategoryHeaderContent
import panels.StateToggleContent
import rows.RowItemContent
import rows.StateRowContent
import sections.SectionHeaders
import sections.SectionKeys
import transfers.TransferSectionContent
import widgets.StateContent
import widgets.StateUpdater

// One lambda class shared by several call sites; `kind` selects the body.
class SwitchActionLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val stateHolder: Any?,
    @JvmField val aux: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Puts the typed state into stateHolder, the third slot, while first, second and aux keep
     * their positions and kind stays caller-chosen.
     */
    constructor(state: W.j1_2, first: Any?, second: Any?, aux: Any?, kind: Int) :
        this(first, second, state, aux, kind)

    /**
     * Always builds kind 2: actionError goes to first, detail to second, state to stateHolder and
     * the model to aux, matching the casts in that branch.
     */
    constructor(actionError: String?, detail: String?, model: ToolTransferCreateViewModel, state: W.j1_2) :
        this(actionError, detail, state, model, 2)

    /**
     * Always builds kind 6 and reorders its arguments: navigated goes to first, destination to
     * second, bundle to stateHolder and controller to aux.
     */
    constructor(navigated: Ref.BooleanRef, controller: j2.y_2, destination: j2.t_2, bundle: Bundle?) :
        this(navigated, destination, bundle, controller, 6)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each branch casts its slots to the types that the matching constructor or caller stored,
        // and any kind outside 0 to 14, negatives included, falls into the else branch.
        return when (kind) {
            0 -> {
                val role = p1 as UserRole
                (first as () -> Any?).invoke()
                // A switch is requested only when the picked role differs from the current role in
                // the state, so picking the same role does nothing more.
                if (role != ((stateHolder as W.j1_2).value as BrandRoleSwitcherUiState).currentRole) {
                    val nav = aux as j2.y_2
                    val cb = BooleanSupplier(11, nav, role)
                    (second as BrandRoleSwitcherViewModel).switchRole(role, cb)
                }
                Unit
            }
            1 -> {
                val textState = first as H.a0_2
                if (textState.b()) {
                    // The ref starts empty so the callback can hold it before the session exists,
                    // and it is filled only after platform.e returns, so during that call the ref
                    // still holds null.
                    val sessionRef = Ref.ObjectRef<W0.J_2>()
                    val callback = B.r0_2(textState.d, textState.t, sessionRef, 11)
                    val service = second as W0.D_2
                    val platform = service.a
                    platform.e(stateHolder as W0.C_2, aux as W0.l_2, callback, textState.u)
                    val session = W0.J_2(service, platform)
                    // The new session is stored in service.b, then in sessionRef, then in
                    // textState.e.
                    service.b.set(session)
                    sessionRef.element = session
                    textState.e = session
                }
                // This call's result is the branch's return value, the only non-Unit result of
                // invoke. When textState.b() is false, nothing above runs and this is all the
                // branch does.
                H.o_2()
            }
            2 -> {
                val scope = p1 as C.D_2
                // An error header is added ahead of the form only when actionError is non-null,
                // and detail may be null either way.
                val actionError = first as String?
                if (actionError != null) {
                    val detail = second as String?
                    val header = TransferSectionContent(12, actionError, detail)
                    C.D_2.a(scope, null, e0.a_2(-401030731, true, header), 3)
                }
                val viewModel = aux as ToolTransferCreateViewModel
                val state = stateHolder as W.j1_2
                // The form item is always added, after the optional error header and before the
                // category groups.
                val form = TransferSectionContent(viewModel, state, 13)
                C.D_2.a(scope, null, e0.a_2(347318298, true, form), 3)
                val items = (state.value as CreateTransferState).inventory as Iterable<*>
                // Items grouped by category, keeping first-seen order
                val grouped = LinkedHashMap<String, MutableList<Any?>>()
                // Example: categories A, null, A, B give group A with items one and three, then
                // the fallback group with item two, then B.
                for (item in items) {
                    // A null category is filed under one fixed fallback label, so all
                    // uncategorised items share a single group.
                    val category = (item as InventoryItemDto).category
                        ?: "\u0411\u0435\u0437 \u043a\u0430\u0442\u0435\u0433\u043e\u0440\u0438\u0438"
                    grouped.getOrPut(category) { ArrayList() }.add(item)
                }
                // For each group a header is added, then one row call covering all its items, with
                // keys and content types built from that group's list.
                for ((key, value) in grouped) {
                    val categoryHeader = CategoryHeaderContent(2, key, value)
                    C.D_2.a(scope, null, e0.a_2(1797145077, true, categoryHeader), 3)
                    val size = value.size
                    val keys = InventoryKeys(value, 5)
                    val contentTypes = InventoryKeys(value, 6)
                    val row = IndexedItemContent(value, state, viewModel, 3)
                    (scope as C.l_2).r(size, keys, contentTypes, e0.a_2(-632812321, true, row))
                }
                // The notice item is added last, and only while the state's notice is non-null.
                if ((state.value as CreateTransferState).notice != null) {
                    val notice = StateContent(state, 20)
                    C.D_2.a(scope, null, e0.a_2(-110404756, true, notice), 3)
                }
                Unit
            }
            3 -> {
                // The result r from the layout sets first to r.a and second to r.b.
                val layout = p1 as F0.u_2
                val r = F0.j0_2.e(layout)
                (first as ParcelableSnapshotMutableFloatState).i(r.a)
                (second as ParcelableSnapshotMutableFloatState).i(r.b)
                // The chain calls I() twice and then h(). If any step yields null, stateHolder and
                // aux keep their earlier values.
                val parent = layout.I()
                val grandparent = parent?.I()
                val rootLayout = grandparent?.h()
                if (rootLayout != null) {
                    val rr = F0.j0_2.e(rootLayout)
                    (stateHolder as ParcelableSnapshotMutableFloatState).i(rr.c)
                    (aux as ParcelableSnapshotMutableFloatState).i(rr.b)
                }
                Unit
            }
            4 -> {
                // The argument may be any Number, and it is widened to Double before being handed
                // to the coroutine.
                val amount = (p1 as Number).toDouble()
                // Index and count are read once here, before the launch.
                val i = WalletStateUtils.loadBalanceIndex(second as W.l0_2)
                val cnt = WalletStateUtils.loadBalanceCount(stateHolder as W.l0_2)
                val set = StateUpdater(aux as W.l0_2, 24)
                val viewModel = first as WalletF3ViewModel
                // The coroutine runs in the view model's scope, so it is cancelled with that view
                // model. launch returns at once, and invoke returns Unit without waiting.
                viewModel.viewModelScope.launch(
                    block = LoadBalanceCoroutine(viewModel, amount, set, i, cnt, null)
                )
                Unit
            }
            5 -> {
                // Recognition starts only on true, and false does nothing.
                if (p1 as Boolean) {
                    val handler = second as (Any?) -> Any?
                    val result = stateHolder as String
                    // The setter pairs the result string from stateHolder with the handler from
                    // second, and errors go to a setter built over aux.
                    val setter = PrefixedTextCallback(1, result, handler)
                    val display = HandledResultStore.INSTANCE
                    val onError = WalletF3StateSetter(aux as W.l0_2, 5)
                    VoiceRecognizerHolder.start(first as VoiceRecognizerHolder, setter, display, onError)
                }
                Unit
            }
            6 -> {
                // Sets first to true before calling aux.a with the destination, the bundle, the
                // argument and an empty list.
                val elem = p1 as j2.k_2
                (first as Ref.BooleanRef).element = true
                (aux as j2.y_2).a(
                    second as j2.t_2,
                    stateHolder as Bundle?,
                    elem,
                    emptyList()
                )
                Unit
            }
            7 -> {
                val scope = p1 as C.D_2
                // The list is read from the state value at the moment of invoke, and its size,
                // keys and content types all come from that same list.
                val logs = (stateHolder as W.j1_2).value as List<*>
                val size = logs.size
                val keys = FacilityKeys(logs, 24)
                val contentTypes = FacilityKeys(logs, 25)
                val row = RowItemContent(
                    logs,
                    first as W.j1_2,
                    second as FacilitySwitchViewModel,
                    aux as j2.y_2,
                    1
                )
                (scope as C.l_2).r(size, keys, contentTypes, e0.a_2(-632812321, true, row))
                Unit
            }
            8 -> {
                val scope = p1 as C.D_2
                // Four sections follow in fixed order: gates, hubs, sensors, toggles. Each adds
                // its header and rows only when its list is non-empty, so an empty list leaves no
                // header behind.
                val gates = first as List<*>
                if (gates.isNotEmpty()) {
                    C.D_2.a(scope, null, SectionHeaders.gatesHeader, 3)
                    val row = SectionRowContent(gates, 26)
                    (scope as C.l_2).r(
                        gates.size,
                        SectionKeys(gates, 4),
                        SectionKeys(gates, 5),
                        e0.a_2(-632812321, true, row)
                    )
                }
                val hubs = second as List<*>
                if (hubs.isNotEmpty()) {
                    C.D_2.a(scope, null, SectionHeaders.hubsHeader, 3)
                    val row = SectionRowContent(hubs, 27)
                    (scope as C.l_2).r(
                        hubs.size,
                        SectionKeys(hubs, 6),
                        SectionKeys(hubs, 7),
                        e0.a_2(-632812321, true, row)
                    )
                }
                val sensors = stateHolder as List<*>
                if (sensors.isNotEmpty()) {
                    C.D_2.a(scope, null, SectionHeaders.sensorsHeader, 3)
                    val row = SectionRowContent(sensors, 24)
                    (scope as C.l_2).r(
                        sensors.size,
                        SectionKeys(sensors, 0),
                        SectionKeys(sensors, 1),
                        e0.a_2(-632812321, true, row)
                    )
                }
                val toggles = aux as List<*>
                if (toggles.isNotEmpty()) {
                    C.D_2.a(scope, null, SectionHeaders.togglesHeader, 3)
                    val row = SectionRowContent(toggles, 25)
                    (scope as C.l_2).r(
                        toggles.size,
                        SectionKeys(toggles, 2),
                        SectionKeys(toggles, 3),
                        e0.a_2(-632812321, true, row)
                    )
                }
                Unit
            }
            9 -> {
                val scope = p1 as C.D_2
                // The member item, the stats and a second member item are always added, in that
                // order, before any detail sections.
                val member = second as ForemanTeamMemberDto
                C.D_2.a(scope, null, e0.a_2(1065855523, true, TeamMemberItem(member, 0)), 3)
                C.D_2.a(scope, null, e0.a_2(442873946, true, TeamMemberStats(member)), 3)
                C.D_2.a(scope, null, e0.a_2(-380936869, true, TeamMemberItem(member, 1)), 3)
                val detail = first as InstallerDetailResponse
                // The photo header and item are added only when the detail has photos.
                if (detail.photos.isNotEmpty()) {
                    C.D_2.a(scope, null, e0.a_2(2080118398, true, InstallerDetailSection(detail, 0)), 3)
                    C.D_2.a(scope, null, e0.a_2(1480788981, true, InstallerDetailItem(detail)), 3)
                }
                val flag = aux as W.l0_2
                val state = stateHolder as W.j1_2
                // The toggle item, the divider and the state row are always added, between the
                // photo and shift sections.
                C.D_2.a(scope, null, e0.a_2(-1204747684, true, StateToggleContent(state, flag, 6)), 3)
                C.D_2.a(scope, null, InstallerDetailSingletons.sectionDivider, 3)
                C.D_2.a(scope, null, e0.a_2(1442597982, true, StateRowContent(state, 21)), 3)
                if (detail.shifts.isNotEmpty()) {
                    C.D_2.a(scope, null, e0.a_2(191920629, true, InstallerDetailSection(detail, 1)), 3)
                    // At most the first 10 shifts are listed
                    val shifts = detail.shifts.take(10)
                    // Example: 14 shifts give 10 rows and 3 give 3. Keys are passed as null, and
                    // only content types are built.
                    val contentTypes = SectionKeys(shifts, 14)
                    val row = ShiftListItems(shifts, 0)
                    (scope as C.l_2).r(shifts.size, null, contentTypes, e0.a_2(-632812321, true, row))
                }
                // The bottom spacer is always the last item.
                C.D_2.a(scope, null, InstallerDetailSingletons.bottomSpacer, 3)
                Unit
            }
            10 -> {
                val frame = p1 as v.k_2
                val animatable = first as v.c_2
                // After v.d0_2.h, the frame's current value is run through v.c_2.a and compared
                // with the unclamped value.
                v.d0_2.h(frame, animatable.c)
                val current = frame.e
                val clamped = v.c_2.a(animatable, current.value)
                val same = clamped == current.value
                // onTapped may be null and is called in both branches. Only the changed branch
                // also writes the clamped value to two states, calls frame.a() and sets aux to
                // true.
                val onTapped = stateHolder as ((Any?) -> Any?)?
                if (!same) {
                    animatable.c.c.value = clamped
                    (second as v.m_2).c.value = clamped
                    onTapped?.invoke(animatable)
                    frame.a()
                    (aux as Ref.BooleanRef).element = true
                } else {
                    onTapped?.invoke(animatable)
                }
                Unit
            }
            11 -> {
                // The argument is a Long time. When first holds a non-null state, that state's
                // value replaces it as withClamp.
                val w = (p1 as Number).toLong()
                val latest = (first as W.l0_2).value as W.j1_2?
                val withClamp = if (latest != null) (latest.value as Number).toLong() else w
                val holder = second as v.L_2
                val st = holder.c
                val animation = holder.a
                val source = aux as CoroutineScope
                val scale = stateHolder as Ref.FloatRef
                // Restart timing on the first frame or when the context's factor changed
                if (st == Long.MIN_VALUE || scale.element != v.d0_2.g(source.coroutineContext)) {
                    // On the first call, holder.c is Long.MIN_VALUE, so w becomes the new start
                    // and every slot is flagged with y, so each restarts its own clock below.
                    holder.c = w
                    val count = animation.i
                    if (count > 0) {
                        val slots = animation.a
                        var index = 0
                        do {
                            (slots[index] as v.I_2).y = true
                        } while (++index < count)
                    }
                    // The factor is cached in scale so the next call can detect a change.
                    scale.element = v.d0_2.g(source.coroutineContext)
                }
                val b = scale.element
                // A zero factor skips the timing math, which divides by it, and leaves holder.d
                // unchanged.
                if (b == 0.0f) {
                    // Jump every animation straight to its target
                    val count = animation.i
                    if (count > 0) {
                        val slots = animation.a
                        var index = 0
                        do {
                            val slot = slots[index] as v.I_2
                            slot.p.value = slot.r.c
                            slot.y = true
                        } while (++index < count)
                    }
                } else {
                    // Example: withClamp 1000, start 400 and factor 2.0 give 600 / 2.0 = 300 play
                    // time, truncated toward zero.
                    val playTime = ((withClamp - holder.c) / b).toLong()
                    val count = animation.i
                    var allFinished: Boolean
                    if (count > 0) {
                        val slots = animation.a
                        allFinished = true
                        var index = 0
                        do {
                            val slot = slots[index] as v.I_2
                            // Finished slots are skipped. A slot flagged y takes the current play
                            // time as its own start, so its elapsed time begins at 0.
                            if (!slot.x) {
                                slot.B.b.value = false
                                if (slot.y) {
                                    slot.y = false
                                    slot.A = playTime
                                }
                                val elapsed = playTime - slot.A
                                slot.p.value = slot.r.f(elapsed)
                                slot.x = slot.r.e(elapsed)
                            }
                            // allFinished turns false as soon as any slot is still running, and
                            // with no slots it stays true.
                            if (!slot.x) {
                                allFinished = false
                            }
                        } while (++index < count)
                    } else {
                        allFinished = true
                    }
                    // holder.d is true while at least one slot is running.
                    holder.d.value = !allFinished
                }
                Unit
            }
            12 -> {
                val frame = p1 as v.k_2
                val t1 = (frame.e.value as Number).toFloat()
                val previous = first as Ref.FloatRef
                // r is the change since the last call, found from the frame value and the previous
                // value kept in first.
                val r = t1 - previous.element
                val settled = (second as y.j0_2).a(r)
                // previous is updated before the comparison below, so each call measures only its
                // own step.
                previous.element = (frame.e.value as Number).toFloat()
                val velocity = ((frame.a as v.r0_2).b.invoke(frame.f) as Number).toFloat()
                (stateHolder as Ref.FloatRef).element = velocity
                // Example: r 10 and settled 9.2 differ by 0.8, which is above 0.5, so frame.a() is
                // called. A gap of 0.5 or less is not.
                if (Math.abs(r - settled) > 0.5f) {
                    frame.a()
                }
                Unit
            }
            13 -> {
                val q = p1 as C.D_2
                val f2 = stateHolder as W.j1_2
                val f = first as GroupInfoViewModel
                // The header, divider and participants header use fixed string keys with 2 as the
                // last argument, unlike the null-key calls in other branches.
                C.D_2.a(q, "header", e0.a_2(1980454646, true, GroupHeaderRow(11, f2, f)), 2)
                C.D_2.a(q, "divider1", GroupInfoSingletons.divider, 2)
                val membersShown = second as W.l0_2
                C.D_2.a(
                    q,
                    "participants_header",
                    e0.a_2(-992677330, true, ParticipantsSection(f2, f, membersShown)),
                    2
                )
                // A null thread gives an empty participant list, so the row call gets size 0.
                val aj: ThreadDTO? = (f2.value as GroupInfoUiState).thread
                val s: List<*> = aj?.participants ?: emptyList<Any?>()
                val size = s.size
                val keys = IdExtractor(s, 8)
                val contentTypes = IdExtractor(s, 9)
                val row = IndexedItemContent(s, f2, aux as W.l0_2, 12)
                (q as C.l_2).r(size, keys, contentTypes, e0.a_2(-632812321, true, row))
                Unit
            }
            14 -> {
                val q = p1 as C.D_2
                // The item count is the number of ChatAppearanceOption entries, not the size of a
                // list held in the slots.
                val count = ChatAppearanceOption.ENTRIES.count()
                val content = ConversationListItems(
                    first as ChatAppearance,
                    second as CoroutineScope,
                    stateHolder as Context,
                    aux as W.l0_2,
                )
                // Unlike the other branches, this one uses C.D_2.b with a count and one content
                // lambda, without key or content-type functions.
                C.D_2.b(q, count, e0.a_2(709694334, true, content))
                Unit
            }
            else -> {
                val q = p1 as C.D_2
                // Topics come from the state value at the moment invoke runs, and the same list
                // feeds the size, keys, content types and rows.
                val s = ((stateHolder as W.j1_2).value as TopicsUiState).topics
                val size = s.size
                val keys = IdExtractor(s, 18)
                val contentTypes = IdExtractor(s, 19)
                val row = RowItemContent(
                    s,
                    first as TopicsViewModel,
                    second as (Any?, Any?) -> Any?,
                    aux as W.l0_2,
                    3
                )
                (q as C.l_2).r(size, keys, contentTypes, e0.a_2(-632812321, true, row))
                Unit
            }
        }
    }
}
