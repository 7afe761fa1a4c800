/*
 * Draws one of two curator screen pieces, depending on which constructor built it. Variant 0
 * builds an AssignSelectedAction from the two callbacks and the selection, query and extra states,
 * decides whether assigning is allowed, and hands both, with an AssignButtonContent, to z3_2.d.
 * Variant 1 runs only when not busy: it builds four NavItem entries using the dashboard's pending
 * photo count and the unread count, keeps a remembered tab-selection callback, and passes
 * everything to AppScaffold. Both variants skip when Compose reports no change.
 */
package app.tasks.ui

import M2.x_2
import N6.I_2
import Q.A4_2
import Q.M0_2
import Q.O0_2
import Q.a0_2
import Q.j4_2
import Q.q2_2
import Q.z3_2
import a.a_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import assign.AssignSelectedAction
import buttons.AssignButtonContent
import com.talvitor.work.data.remote.dto.curator.CuratorDashboardDto
import com.talvitor.work.presentation.screens.curator.CuratorViewModel
import e0.b_2
import j2.y_2
import k1.e_2
import navigation.NavigationLambda
import scaffold.AppScaffold
import scaffold.NavItem

/**
 * Composable content of the curator screen: the assign button (variant 0)
 * or the scaffold with the bottom navigation (variant 1).
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalComposeApi::class)
class CuratorScreenContent private constructor(
    private val variant: Int,
    private val busy: Boolean,
    private val content: Any?,
    private val provider: Any?,
    private val state: State<*>,
    private val style: Any?,
    private val modifier: MutableState<*>,
    private val flags: Any?,
    private val action: Any?,
) : (Composer, Int) -> Unit {

    /**
     * Variant 0 packing: onAssign goes to content, onAssigned to provider, selected to state,
     * assignedIds to style and query to modifier, while extraState and otherState go to flags and
     * action; invoke reads the query text back from modifier.
     */
    constructor(
        busy: Boolean,
        onAssign: Function4<*, *, *, *, *>,
        onAssigned: Function4<*, *, *, *, *>,
        selected: MutableState<*>,
        assignedIds: Set<*>,
        query: MutableState<*>,
        extraState: MutableState<*>,
        otherState: MutableState<*>,
    ) : this(0, busy, onAssign, onAssigned, selected, assignedIds, query, extraState, otherState)

    /**
     * Variant 1 packing: model goes to content, dashboard to provider, unreadCount to state,
     * navController to style, selectedTab to modifier, scope to flags and drawerState to action.
     */
    constructor(
        busy: Boolean,
        model: CuratorViewModel,
        dashboard: State<*>,
        unreadCount: State<*>,
        selectedTab: MutableIntState,
        scope: I_2,
        drawerState: q2_2,
        navController: y_2,
    ) : this(1, busy, model, dashboard, unreadCount, navController, selectedTab, scope, drawerState)

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Returning right after skipToGroupEnd keeps the casts below from running when
                // Compose reuses the earlier output.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val selected = state as MutableState<*>
                val assignedIds = style as Set<String>
                val onClick = AssignSelectedAction(
                    content as Function4<*, *, *, *, *>,
                    provider as Function4<*, *, *, *, *>,
                    selected,
                    assignedIds,
                    modifier,
                    flags as MutableState<*>,
                    action as MutableState<*>,
                )
                // Enabled when the text is filled in, a selected user is not assigned yet and nothing is in progress
                val canAssign = (modifier.value as String).isNotBlank() &&
                    (selected.value as Set<AssignableUser>).any { it.id !in assignedIds } &&
                    !busy
                // Take canAssign with query "abc", selected users with ids 1 and 2, and
                // assignedIds {1}: user 2 is unassigned, so it is true unless busy. A blank query,
                // or a selection lying wholly inside assignedIds, makes it false.
                z3_2.d(
                    onClick,
                    null,
                    canAssign,
                    null,
                    a0_2.a((composer.consume(O0_2.a) as M0_2).a, 0L, 0L, 0L, composer, 14),
                    null,
                    null,
                    null,
                    null,
                    b_2.d(-1927686518, composer, AssignButtonContent(selected, busy)),
                    composer,
                    805306368,
                    490
                )
            }

            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // While busy this branch emits nothing, not even the scaffold.
                if (!busy) {
                    val nowItem = NavItem(0, 0, "\u0421\u0435\u0439\u0447\u0430\u0441", a_2.C())
                    val objectsItem = NavItem(3, 0, "\u041e\u0431\u044a\u0435\u043a\u0442\u044b", x_2.r())
                    val photosIcon = e_2.E()
                    val pendingPhotos = (provider as State<*>).value as CuratorDashboardDto
                    // Only the photos and messenger items get a live count as their second
                    // argument, taken from the dashboard's pendingPhotos and from the unread
                    // state; the first two items pass 0.
                    val photosItem = NavItem(5, pendingPhotos.pendingPhotos, "\u0424\u043e\u0442\u043e", photosIcon)
                    val messengerIcon = e_2.L()
                    val unread = (state.value as Number).toInt()
                    val messengerItem = NavItem(
                        7,
                        unread,
                        "\u041c\u0435\u0441\u0441\u0435\u043d\u0434\u0436\u0435\u0440",
                        messengerIcon
                    )
                    val items = listOf(nowItem, objectsItem, photosItem, messengerItem)
                    val selectedTab = modifier as MutableIntState
                    val selectedIndex = selectedTab.intValue
                    // The selection callback is made once per slot: on first composition the slot
                    // holds Composer.Empty, so a j4_2 over selectedTab is built and stored, and
                    // later recompositions reuse that same instance.
                    composer.startReplaceGroup(653194778)
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = j4_2(selectedTab, 2)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onSelect = rememberedValue as Function1<*, *>
                    composer.endReplaceGroup()
                    // AppScaffold receives the items, the current tab index, the remembered
                    // callback, an A4_2 built from scope and drawerState, the view model's title
                    // and a NavigationLambda over navController.
                    AppScaffold(
                        items,
                        selectedIndex,
                        onSelect,
                        A4_2(flags as I_2, action as q2_2, 3),
                        (content as CuratorViewModel).title,
                        NavigationLambda(style as y_2, 22),
                        null,
                        null,
                        composer,
                        384,
                        192
                    )
                }
            }
        }
    }
}
