/*
 * Renders one row of a lazy list and picks the row kind from selector: 0 gives coordinator item
 * cards, 1 facility cards, 2 thread pick rows, 3 topic rows, 4 thread rows with a selected id, and
 * any other value notification rows. The item is read as items[index] and cast to the type that
 * branch expects, and model, firstState and secondState are cast the same way. The caller must
 * therefore build the instance with values that match the selector, or a ClassCastException is
 * thrown. invoke first folds the scope and index into the changed flags and may return early.
 * Otherwise each branch opens with a b0 call and closes it with r(false).
 */
package coordinator

import Q.b3_2
import Q.v7_2
import Q.z3_2

import actions.TopicAction
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.lifecycle.ViewModel
import callbacks.ViewModelItemAction
import chat.ChatLambdas
import chat.ItemClickAction
import app.messenger.ui.ThreadClickAction
import chat.ThreadRowsKt

import com.talvitor.work.data.models.Facility
import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.data.models.ThreadDTO
import com.talvitor.work.data.models.TopicDTO
import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel
import com.talvitor.work.presentation.screens.factory.FacilitySwitchViewModel
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel
import com.talvitor.work.presentation.screens.messenger.TopicsViewModel
import com.talvitor.work.presentation.screens.notifications.NotificationsViewModel

import conversation.ThreadPickAction
import facility.FacilityRowContent
import listitems.CoordinatorItem
import models.AppNotification
import notifications.LoadMoreNotifications
import notifications.NotificationsUiKt
import app.notifications.NotificationsUiState
import shared.FacilitySelectAction
import topics.TopicComponentsKt

// Lazy list item content; [selector] picks which list the item belongs to.
class ListItemContent : (LazyItemScope, Int, W.o_2, Int) -> Unit {
    /**
     * Set once at construction and never checked, so any value outside 0 to 4 falls into the
     * notification branch.
     */
    val selector: Int
    val items: List<*>
    /**
     * Holds a view model, or for selectors 1 and 4 a W.j1_2 whose value is read as a nullable
     * String id.
     */
    val model: Any?
    val firstState: Any?
    val secondState: Any?

    constructor(items: List<*>, viewModel: ViewModel, firstState: Any?, secondState: W.l0_2<*>, selector: Int) {
        this.selector = selector
        this.items = items
        this.model = viewModel
        this.firstState = firstState
        this.secondState = secondState
    }

    /**
     * This constructor takes secondState before firstState, the reverse of the other one, so check
     * positional arguments against the field each one lands in.
     */
    constructor(items: List<*>, model: Any?, secondState: Any?, firstState: Any?, selector: Int) {
        this.selector = selector
        this.items = items
        this.model = model
        this.secondState = secondState
        this.firstState = firstState
    }

    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: W.o_2, changed: Int) {
        var dirty = changed
        // The scope is checked only when the caller left bits 6 clear: h(lazyItemScope) true adds
        // 4, false adds 2, so changed = 0 becomes 4 or 2.
        if ((changed and 6) == 0) {
            dirty = (if ((composer as W.s_2).h(lazyItemScope)) 4 else 2) or changed
        }
        // The index works the same way in bits 0x30: f(index) true adds 32, false adds 16.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as W.s_2).f(index)) 32 else 16)
        }
        // Skip when neither the scope nor the index changed.
        if ((dirty and 0x93) == 146 && (composer as W.s_2).F()) {
            (composer as W.s_2).U()
            // The test needs dirty masked by 0x93 to equal 146, which means bits 2, 16 and 128 set
            // and bit 1 clear. Bit 128 is never added above, so the early return happens only when
            // the caller passes it in changed and F() returns true.
            return
        }
        when (selector) {
            0 -> {
                // items[index] has no bounds check, so index must lie within the list given at
                // construction.
                val item = items[index] as CoordinatorItem
                val composerImpl = composer as W.s_2
                composerImpl.b0(-1897614328)
                val viewModel = model as CoordinatorViewModel
                val onClick = ViewModelItemAction(20, viewModel, item)
                val selectState = secondState as W.l0_2<*>
                // The two ItemSelectAction instances differ only in their state and last argument:
                // secondState goes with 0 and firstState with 1.
                val onSelect = ItemSelectAction(item, selectState, 0)
                val otherState = firstState as W.l0_2<*>
                CoordinatorItemsKt.CoordinatorItemCard(
                    item, onClick, onSelect, ItemSelectAction(item, otherState, 1), composerImpl, 8
                )
                composerImpl.r(false)
            }

            1 -> {
                val facility = items[index] as Facility
                val composerImpl = composer as W.s_2
                composerImpl.b0(-1070502118)
                // Selection compares facility.id with the W.j1_2 value read as a nullable String,
                // so when that value is null no row with a non-null id is highlighted.
                val isSelected = facility.id == (model as W.j1_2<*>).value as String?
                val fillWidth = androidx.compose.foundation.layout.d_2.d(i0.n_2.b, 1.0f)
                val switchViewModel = secondState as FacilitySwitchViewModel
                val navController = firstState as j2.y_2
                // The click goes to a FacilitySelectAction bound to the switch view model, this
                // facility and the nav controller taken from firstState.
                val clickableModifier = androidx.compose.foundation.a_2.e(
                    fillWidth, false, null,
                    FacilitySelectAction(switchViewModel, facility, navController, 15), 7
                )
                val background: Long
                // Each arm of the background choice opens and closes its own b0/r pair, so both
                // arms keep the same nesting.
                if (isSelected) {
                    composerImpl.b0(-588708706)
                    // Selected rows pass field a of the value read through Q.O0_2.a, together with
                    // 0.12f, to p0.u_2.b. Unselected rows use field p of that same value.
                    background = p0.u_2.b((composerImpl.m(Q.O0_2.a) as Q.M0_2).a, 0.12f)
                    composerImpl.r(false)
                } else {
                    composerImpl.b0(-588705486)
                    background = (composerImpl.m(Q.O0_2.a) as Q.M0_2).p
                    composerImpl.r(false)
                }
                val cardColors = z3_2.t(background, composerImpl, 0)
                // The border is computed inside its own b0/r pair; unselected rows get null.
                composerImpl.b0(-588702926)
                val border = if (isSelected) {
                    TopicComponentsKt.selectionBorder((composerImpl.m(Q.O0_2.a) as Q.M0_2).a, 2)
                } else {
                    null
                }
                composerImpl.r(false)
                // The card receives the clickable modifier, the colors and the border, and its
                // body is FacilityRowContent built from isSelected and the facility.
                z3_2.f(
                    clickableModifier, null, cardColors, null, border,
                    e0.b_2.d(1141486401, composerImpl, FacilityRowContent(isSelected, facility)),
                    composerImpl, 196608, 10
                )
                composerImpl.r(false)
            }

            2 -> {
                val thread = items[index] as ThreadDTO
                val composerImpl = composer as W.s_2
                composerImpl.b0(119286955)
                val modifierCompanion = i0.n_2.b
                val fillWidth = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
                val conversationViewModel = model as ConversationViewModel
                val message = firstState as MessengerMessageDTO
                val state = secondState as W.l0_2<*>
                // The click hands the view model, the message from firstState, this thread and the
                // state from secondState to ThreadPickAction.
                val clickableModifier = androidx.compose.foundation.a_2.e(
                    fillWidth, false, null, ThreadPickAction(conversationViewModel, message, thread, state, 18), 7
                )
                // The same 12f drives both the padding call and the spacer width between the icon
                // and the name.
                val spacing = 12f
                val paddedModifier = androidx.compose.foundation.layout.a_2.n(clickableModifier, 0.0f, spacing, 1)
                val verticalAlignment = i0.b_2.k
                val measurePolicy = B.A0_2.b(B.m_2.a, verticalAlignment, composerImpl, 48)
                val keyHash = composerImpl.P
                val localMap = composerImpl.o()
                val materializedModifier = i0.q.d(composerImpl, paddedModifier)
                val nodeConstructor = H0.j_2.b
                // The node is emitted only if composerImpl.a is a W.f_2; otherwise W.e_2.D() runs
                // and a NullPointerException is thrown.
                if (composerImpl.a !is W.f_2<*>) {
                    W.e_2.D()
                    throw NullPointerException()
                }
                composerImpl.f0()
                // When O is true, n is called with the node constructor, otherwise o0. The same O
                // flag also decides below whether the key hash is written.
                if (composerImpl.O) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.o0()
                }
                W.e_2.R(H0.j_2.f, composerImpl, measurePolicy)
                W.e_2.R(H0.j_2.e, composerImpl, localMap)
                val setKeyHash = H0.j_2.g
                // The key hash is written when O is true or when P() differs from the value
                // captured before the node.
                if (composerImpl.O || composerImpl.P() != keyHash) {
                    p2.c_2.t(keyHash, composerImpl, keyHash, setKeyHash)
                }
                W.e_2.R(H0.j_2.d, composerImpl, materializedModifier)
                // Only a type exactly equal to the string group gets
                // NotificationsUiKt.groupIcon(); every other type value gets N.d_2.s().
                b3_2.b(
                    if (thread.type == "group") NotificationsUiKt.groupIcon() else N.d_2.s(), null,
                    androidx.compose.foundation.layout.d_2.o(modifierCompanion, 20f),
                    (composerImpl.m(Q.O0_2.a) as Q.M0_2).s, composerImpl, 432, 0
                )
                k1.e_2.d(composerImpl, androidx.compose.foundation.layout.d_2.s(modifierCompanion, spacing))
                v7_2.b(
                    thread.displayName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, null, composerImpl, 0, 3120, 120830
                )
                // r(true) pairs with the node opened through f0 above, and r(false) with the b0
                // call at the start of the branch.
                composerImpl.r(true)
                composerImpl.r(false)
            }

            3 -> {
                val topic = items[index] as TopicDTO
                val composerImpl = composer as W.s_2
                composerImpl.b0(-177070745)
                val topicsViewModel = model as TopicsViewModel
                val onTopicOpen = firstState as Function2<*, *, *>
                val onClick = ItemClickAction(topicsViewModel, topic, onTopicOpen, 0)
                // This inner b0 wraps the cached long-click action and is closed by r(false)
                // before TopicRow is called.
                composerImpl.b0(-421340683)
                val topicChanged = composerImpl.h(topic)
                var remembered = composerImpl.P()
                // A new TopicAction is built from the topic and secondState and passed to l0 only
                // when h(topic) is true or P() equals W.n_2.a. Otherwise the earlier action from
                // P() is reused, so secondState is read only on the rebuild path.
                if (topicChanged || remembered == W.n_2.a) {
                    val state = secondState as W.l0_2<*>
                    remembered = TopicAction(13, topic, state)
                    composerImpl.l0(remembered)
                }
                val onLongClick = remembered as () -> Unit
                composerImpl.r(false)
                TopicComponentsKt.TopicRow(topic, onClick, onLongClick, composerImpl, 0)
                composerImpl.r(false)
            }

            4 -> {
                val thread = items[index] as ThreadDTO
                val composerImpl = composer as W.s_2
                composerImpl.b0(-658795198)
                // selectedId is the W.j1_2 value read as a nullable String and passed unchanged to
                // ThreadRow.
                val selectedId = (model as W.j1_2<*>).value as String?
                val onClick = secondState as Function1<*, *>
                val onLongClick = firstState as Function1<*, *>
                // ThreadClickAction receives the thread, then secondState, then firstState, each
                // cast to Function1.
                ThreadRowsKt.ThreadRow(
                    thread, selectedId, ThreadClickAction(thread, onClick, onLongClick, 0),
                    ChatLambdas.defaultAction, composerImpl, 3080
                )
                composerImpl.r(false)
            }

            else -> {
                // Any selector outside 0 to 4 lands here, so a wrong selector fails on this cast
                // with a ClassCastException.
                val notification = items[index] as AppNotification
                val composerImpl = composer as W.s_2
                composerImpl.b0(2127122324)
                val navController = secondState as j2.y_2
                val notificationsViewModel = model as NotificationsViewModel
                NotificationsUiKt.NotificationRow(
                    notification, ItemClickAction(notificationsViewModel, notification, navController, 4),
                    composerImpl, 8
                )
                // This b0 wraps only the load-more check and is closed by the first r(false)
                // below; the second r(false) closes the branch.
                composerImpl.b0(2146847136)
                // The check uses equals on AppNotification, so an item equal to the last one also
                // qualifies, and uiState.value must be a NotificationsUiState on both reads.
                val uiState = firstState as W.j1_2<*>
                // Reaching the last item loads more unless a load is already running.
                if (notification == q6.n_2.M0((uiState.value as NotificationsUiState).items)
                    && !(uiState.value as NotificationsUiState).isLoadingMore
                ) {
                    // The LoadMoreNotifications action is passed to W.Q_2.c together with
                    // notification.id.
                    W.Q_2.c(LoadMoreNotifications(notificationsViewModel, null), composerImpl, notification.id)
                }
                composerImpl.r(false)
                composerImpl.r(false)
            }
        }
    }
}
