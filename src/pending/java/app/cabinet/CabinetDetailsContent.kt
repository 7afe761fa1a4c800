/*
 * Defines content and semantics blocks as classes that implement function types, so an instance
 * can be handed over wherever a LazyListScope or SemanticsPropertyReceiver lambda is expected. The
 * two content classes add items in a fixed order, and some items are added only under a flag or
 * when a value is non-blank.
 */
package app.cabinet

import A4.cabinetNodeItem
import C3.CabinetNode
import D4.NavigationActionItem
import I0.e1
import R4.ProgressStatus
import V3.TaskItemFactory
import X3.CuratorListItem
import X3.CuratorStaticContent
import X3.TicketStatsRow
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import com.talvitor.work.data.remote.dto.object_v3.CabinetDto

/**
 * LazyColumn content of the cabinet details screen: header, cabinet info, ready keys,
 * optional status comment, status controls and an optional submit button.
 */
class CabinetDetailsContent(
    private val cabinet: CabinetDto,
    private val showSubmit: Boolean,
    private val status: ProgressStatus,
    private val node: CabinetNode,
    private val onStatusChange: (String, String?) -> Unit,
    private val dialogState: MutableState<Boolean>,
    private val onSubmit: () -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Items appear in call order: header, node, ready keys, optional comment, section title,
     * status row, action buttons and optional submit.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item(content = cabinetHeader(cabinet, status))
        scope.item(content = cabinetNodeItem(cabinet, node))
        scope.item(content = readyItem(cabinet))
        // Copied to a local so the null check below can smart-cast it to String before isBlank is
        // called.
        val statusComment = cabinet.statusComment
        // A null, empty or whitespace-only comment such as "  " adds no card.
        if (statusComment != null && !statusComment.isBlank()) {
            scope.item(content = statusCommentItem(cabinet))
        }
        scope.item(content = CabinetDetailsStaticContent.statusSectionTitle)
        // The non-null status is passed to ProgressStatusRow, whose parameter also accepts null.
        scope.item { ProgressStatusRow(status, onStatusChange) }
        scope.item { StatusActionButtons(onStatusChange, dialogState) }
        if (showSubmit) {
            scope.item(content = submitItem(onSubmit))
        }
    }
}

/**
 * Semantics of a dropdown menu anchor; the anchor type is fixed to "PrimaryNotEditable".
 */
class DropdownAnchorSemantics(
    private val expanded: Boolean,
    private val expandedDescription: String,
    private val collapsedDescription: String,
    private val toggleDescription: String,
    private val onExpandedChange: () -> Unit,
    private val keyboardController: e1
) : (SemanticsPropertyReceiver) -> Unit {
    private val anchorType = "PrimaryNotEditable"

    /**
     * With anchorType set to "PrimaryNotEditable", the else branch runs: the role becomes
     * DropdownList, and no state or content description is set.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        if (anchorType == "SecondaryEditable") {
            receiver.role = Role.Button
            receiver.stateDescription = if (expanded) expandedDescription else collapsedDescription
            receiver.contentDescription = toggleDescription
        } else {
            receiver.role = Role.DropdownList
        }
        receiver.onClick(action = C.r(onExpandedChange, anchorType, keyboardController, 20))
    }
}

/**
 * LazyColumn content of a list screen: stats row, editing entries unless read-only,
 * and at most the first 20 items.
 */
class CuratorListContent(
    private val readOnly: Boolean,
    private val items: List<*>,
    private val primaryStats: List<*>,
    private val secondaryStats: List<*>,
    private val tertiaryStats: List<*>,
    private val navController: j2.y_2,
    private val listState: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { TicketStatsRow(readOnly, primaryStats, secondaryStats, tertiaryStats) }
        // The navigation item and the editor section are added only when the list is editable.
        if (!readOnly) {
            scope.item { NavigationActionItem(navController) }
            scope.item(content = CuratorStaticContent.editorSection)
        }
        // Caps the list at 20 entries: 30 items show the first 20, 5 items show all 5, and an
        // empty list adds no rows.
        val visibleItems = items.take(20)
        // Key and content type are both built over visibleItems, the same capped list that the
        // item lambda indexes, with index running from 0 to visibleItems.size - 1.
        scope.items(
            count = visibleItems.size,
            key = TaskItemFactory(visibleItems, 16),
            contentType = TaskItemFactory(visibleItems, 17)
        ) { index ->
            CuratorListItem(visibleItems[index], readOnly, listState, navController)
        }
    }
}
