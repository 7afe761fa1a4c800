/*
 * Builds the items of a LazyColumn in one of two layouts, and the constructor that was called
 * decides which. Both constructors write their arguments into the same set of general-purpose
 * fields and set mode. Later, invoke reads mode, casts each field back to the type its layout
 * expects and registers items in a fixed top-to-bottom order. The dashboard layout adds
 * site-specific items only when a site is selected, then ends with either a site list or a
 * placeholder. The threads layout puts a support row and a chat requests row before the thread
 * rows, and shows each only when the filter and the counts allow it.
 */
package coordinator

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import chatrequests.ChatRequestsItem
import com.talvitor.work.data.models.ThreadDTO
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorDashboardDto
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorSiteDto
import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel
import com.talvitor.work.presentation.screens.shift.ShiftViewModel
import dashboard.DashboardHeaderItem
import dashboard.NavActionsItem
import details.DetailsItem
import header.HeaderState
import androidx.navigation.NavController
import messenger.MessengerItems
import messenger.ThreadListKeys
import messenger.ThreadRowItem
import support.SupportRowItem

/**
 * LazyColumn content shared by the coordinator dashboard (mode 0) and the message threads list (mode 1).
 * Each field holds a different value depending on the mode it was built for.
 */
class DashboardLazyContent : (LazyListScope) -> Unit {
    /**
     * Set to 0 by the dashboard constructor and 1 by the threads constructor; invoke treats any
     * value other than 0 as the threads layout.
     */
    val mode: Int
    /**
     * Holds the selected CoordinatorSiteDto in mode 0 and a ThreadDTO for the support row in mode
     * 1; it may be null in either mode.
     */
    val dto: Any?
    val items: List<*>
    /**
     * Read as a String filter such as "all" or "unread" only in mode 1; mode 0 just hands it to
     * SiteSelectorItem.
     */
    val filterState: MutableState<*>
    /**
     * Holds a HeaderState in mode 0. In mode 1 it holds a State whose value must be a non-null
     * Number, because invoke casts and compares it without a null check.
     */
    val headerOrSupportUnread: Any?
    val dashboardOrOnSupportClick: Any?
    val shiftViewModelOrOnSupportAction: Any?
    val navControllerOrSupportState: Any?
    val siteStateOrChatRequests: State<*>
    /**
     * In mode 0 this is the MutableState for TasksStateItem; in mode 1 it is the click callback
     * for the chat requests row.
     */
    val tasksStateOrOnChatRequests: Any?
    val siteDialogStateOrThreadsState: State<*>
    /**
     * In mode 0 this is the MutableState handed to every SiteRowItem; in mode 1 it is the thread
     * click callback.
     */
    val siteActionStateOrOnThreadClick: Any?
    val viewModelOrOnThreadAction: Any?
    val editState: MutableState<*>

    /**
     * Threads constructor. Overload resolution tells it apart from the dashboard constructor by
     * parameter types, since this one starts with ThreadDTO and that one with CoordinatorSiteDto.
     * Each argument goes into the field whose name carries its mode-1 role.
     */
    constructor(
        thread: ThreadDTO?,
        threads: List<*>,
        filterState: MutableState<*>,
        supportUnread: State<*>,
        onSupportClick: Function0<*>,
        onSupportAction: Function0<*>,
        supportState: State<*>,
        chatRequestsCount: State<*>,
        onChatRequestsClick: Function0<*>,
        threadsState: State<*>,
        onThreadClick: Function1<*, *>,
        onThreadAction: Function1<*, *>,
        editState: MutableState<*>,
    ) {
        mode = 1
        dto = thread
        items = threads
        this.filterState = filterState
        headerOrSupportUnread = supportUnread
        dashboardOrOnSupportClick = onSupportClick
        shiftViewModelOrOnSupportAction = onSupportAction
        navControllerOrSupportState = supportState
        siteStateOrChatRequests = chatRequestsCount
        tasksStateOrOnChatRequests = onChatRequestsClick
        siteDialogStateOrThreadsState = threadsState
        siteActionStateOrOnThreadClick = onThreadClick
        viewModelOrOnThreadAction = onThreadAction
        this.editState = editState
    }

    /**
     * Dashboard constructor. The view model goes into viewModelOrOnThreadAction, and the dialog
     * and action states go into the fields that invoke later reads for the site rows.
     */
    constructor(
        site: CoordinatorSiteDto?,
        sites: List<*>,
        header: HeaderState?,
        dashboard: CoordinatorDashboardDto?,
        shiftViewModel: ShiftViewModel?,
        navController: NavController?,
        filterState: MutableState<*>,
        editState: MutableState<*>,
        siteState: MutableState<*>,
        tasksState: MutableState<*>,
        viewModel: CoordinatorViewModel?,
        siteDialogState: MutableState<*>,
        siteActionState: MutableState<*>,
    ) {
        mode = 0
        dto = site
        items = sites
        headerOrSupportUnread = header
        dashboardOrOnSupportClick = dashboard
        shiftViewModelOrOnSupportAction = shiftViewModel
        navControllerOrSupportState = navController
        this.filterState = filterState
        this.editState = editState
        siteStateOrChatRequests = siteState
        tasksStateOrOnChatRequests = tasksState
        viewModelOrOnThreadAction = viewModel
        siteDialogStateOrThreadsState = siteDialogState
        siteActionStateOrOnThreadClick = siteActionState
    }

    /**
     * Only registers item factories with the LazyListScope; each item's composable body runs
     * later, when that item is laid out.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        when (mode) {
            0 -> {
                // Nullable casts succeed on null, so a missing header, dashboard, view model or
                // NavController reaches the items as null; a value of any other type throws
                // ClassCastException.
                val header = headerOrSupportUnread as HeaderState?
                val dashboard = dashboardOrOnSupportClick as CoordinatorDashboardDto?
                val shiftViewModel = shiftViewModelOrOnSupportAction as ShiftViewModel?
                val navController = navControllerOrSupportState as NavController?
                lazyListScope.item {
                    DashboardHeaderItem(header, dashboard, shiftViewModel, navController).invoke(this)
                }
                lazyListScope.item { NavActionsItem(navController, 7).invoke(this) }
                val site = dto as CoordinatorSiteDto?
                lazyListScope.item { SiteSelectorItem(filterState, site).invoke(this) }
                lazyListScope.item { SiteDetailsItem(site, 0).invoke(this) }
                // The edit item, the state item and detail sections 2 and 4 need a selected site.
                // With site == null the list goes straight from detail section 0 to the overview
                // header.
                if (site != null) {
                    lazyListScope.item { SiteEditItem(editState, site).invoke(this) }
                    lazyListScope.item { SiteDetailsItem(site, 2).invoke(this) }
                    // The field is declared as State<*>, but in this mode it holds the
                    // MutableState from the dashboard constructor, so this cast succeeds.
                    val siteState = siteStateOrChatRequests as MutableState<*>?
                    lazyListScope.item { SiteStateItem(siteState, site).invoke(this) }
                    lazyListScope.item { SiteDetailsItem(site, 4).invoke(this) }
                }
                lazyListScope.item(content = CoordinatorItems.overviewHeader)
                lazyListScope.item { DashboardSummaryItem(dashboard).invoke(this) }
                lazyListScope.item { DashboardStatsItem(dashboard).invoke(this) }
                lazyListScope.item(content = CoordinatorItems.activityHeader)
                lazyListScope.item { DashboardShiftsItem(dashboard).invoke(this) }
                lazyListScope.item { DetailsItem(dashboard, 20).invoke(this) }
                val tasksState = tasksStateOrOnChatRequests as MutableState<*>?
                lazyListScope.item { TasksStateItem(tasksState).invoke(this) }
                val sites = items
                // SiteListKeys(sites, 1) binds to the key parameter of items and
                // SiteListKeys(sites, 2) to contentType. Compose rejects duplicate keys within one
                // lazy list, so each site's key must be unique.
                if (sites.isNotEmpty()) {
                    val siteActionState = siteActionStateOrOnThreadClick as MutableState<*>?
                    val viewModel = viewModelOrOnThreadAction as CoordinatorViewModel?
                    val siteDialogState = siteDialogStateOrThreadsState as MutableState<*>?
                    lazyListScope.items(sites.size, SiteListKeys(sites, 1), SiteListKeys(sites, 2)) { index ->
                        SiteRowItem(sites, viewModel, siteDialogState, siteActionState, 0).invoke(this, index)
                    }
                } else {
                    lazyListScope.item(content = CoordinatorItems.emptySitesPlaceholder)
                }
                lazyListScope.item(content = CoordinatorItems.navigationHeader)
                lazyListScope.item { NavigationFooterItem(navController).invoke(this) }
                lazyListScope.item(content = CoordinatorItems.bottomSpacer)
            }

            else -> {
                // Threads layout: optional support row, optional chat requests row, then one row
                // per thread.
                val filter = filterState
                // The support row is considered only under the "all" and "unread" filters; any
                // other value, null included, skips it.
                if ((filter.value as String?) == "all" || (filter.value as String?) == "unread") {
                    // A null thread counts as zero unread.
                    val thread = dto as ThreadDTO?
                    val unreadCount = thread?.unreadCount ?: 0
                    // Under "all" the row always shows, and short-circuiting means the support
                    // count is never read. Under "unread" the row shows if either count is
                    // positive: thread 0 with support 3 shows it, while 0 and 0 hides it.
                    if ((filter.value as String?) == "all" || unreadCount > 0 ||
                        ((headerOrSupportUnread as State<*>).value as Number).toInt() > 0
                    ) {
                        // The fixed key "support_row" must not match any key from ThreadListKeys,
                        // because Compose rejects duplicate keys in one lazy list.
                        val supportState = navControllerOrSupportState as State<*>?
                        val supportUnread = headerOrSupportUnread as State<*>?
                        val onSupportClick = dashboardOrOnSupportClick as Function0<*>?
                        val onSupportAction = shiftViewModelOrOnSupportAction as Function0<*>?
                        lazyListScope.item(key = "support_row") {
                            SupportRowItem(thread, onSupportClick, onSupportAction, supportState, supportUnread)
                                .invoke(this)
                        }
                    }
                }
                val chatRequestsCount = siteStateOrChatRequests
                // The row needs a positive count and the "all" filter. The count is checked first,
                // so its value must be a non-null Number even under other filters.
                if ((chatRequestsCount.value as Number).toInt() > 0 && (filter.value as String?) == "all") {
                    val onChatRequestsClick = tasksStateOrOnChatRequests as Function0<*>?
                    lazyListScope.item(key = "chat_requests_row") {
                        ChatRequestsItem(onChatRequestsClick, chatRequestsCount).invoke(this)
                    }
                }
                // ThreadListKeys(threads, 2) binds to the key parameter of items and
                // ThreadListKeys(threads, 3) to contentType.
                val threads = items
                val threadsState = siteDialogStateOrThreadsState
                val onThreadClick = siteActionStateOrOnThreadClick as Function1<*, *>?
                val onThreadAction = viewModelOrOnThreadAction as Function1<*, *>?
                lazyListScope.items(threads.size, ThreadListKeys(threads, 2), ThreadListKeys(threads, 3)) { index ->
                    ThreadRowItem(threads, threadsState, onThreadClick, onThreadAction, editState).invoke(this, index)
                }
                // The placeholder appears only for an empty list under a narrowing filter. An
                // empty list under "all" adds nothing after the support and chat request rows.
                if (threads.isEmpty() && (filter.value as String?) != "all") {
                    lazyListScope.item(content = MessengerItems.emptyFilterPlaceholder)
                }
            }
        }
    }
}
