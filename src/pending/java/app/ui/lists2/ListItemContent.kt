/*
 * Draws one row of a lazy list, picking the row composable and the action object wired to it from
 * an integer list kind fixed at construction. The list calls invoke once per row with its
 * LazyItemScope and an index. invoke reads items[index], casts it to the element type that kind
 * expects, and passes it together with the NavController to a per-kind action object. The items,
 * controller and kind are read-only properties shared by every row this instance draws.
 */
package app.ui.lists2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.action.ActionCallback
import app.common.ComposeButtonKt
import app.curator.ui.OpenChatAction
import app.curator.ui.UserInfoLambda
import app.driver.home.ActionDispatcher
import app.ui.lists.SiteObjectContent
import app.presentation.actions.ViewModelAction
import app.screens.SearchDestination
import app.screens.TextSectionContent
import app.screens.SearchIcons
import app.screens2.BatchItemCard
import app.screens2.BatchItemUi
import app.support.ui.TicketItem
import app.toolkit.ToolKitSummaryCard
import app.tools.ui.ComposeHelpers
import app.tools.ui.ComposeSpacerKt
import app.tools.ui.ErrorScreen
import app.tools.ui2.InventoryItemRow
import app.tools.ui2.IncomingTabScreen
import app.tools.ui2.ToolTransferActions2
import app.ui2.searchResultCard
import app.wallet.ui.DispatchLambda
import app.remote.dto.CuratorAlertItemDto
import coordinator.HistoryEventCard
import coordinator.TimelineEvent
import com.talvitor.work.data.models.AiPhotoSearchResultItem
import com.talvitor.work.data.models.ChatSummary
import com.talvitor.work.data.models.SupportTicket
import com.talvitor.work.data.remote.dto.curator.AllUserDto
import com.talvitor.work.data.remote.dto.curator.CuratorSupportTicketDto
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto
import com.talvitor.work.data.remote.dto.search.SearchItemDto
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitDto
import com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto

/**
 * Row content for a lazy list; [kind] selects which list the [items] belong to
 * and therefore how the item at a given index is rendered.
 */
class ListItemContent(
    private val items: List<Any>,
    private val callbacks: NavController,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Kinds 0 to 13 each map to one element type and row composable. Any other value,
        // including a negative one, falls through to the BatchItemUi branch.
        when (kind) {
            0 -> {
                val ticket = items[index] as SupportTicket
                ComposeButtonKt.SupportTicketRow(ticket, ViewModelAction(2, callbacks, ticket))
            }

            1 -> {
                val dto = items[index] as ToolKitDto
                ToolKitSummaryCard(dto, ViewModelAction(14, callbacks, dto))
            }

            2 -> {
                val dto = items[index] as ToolTransferDto
                // Kinds 2, 3 and 4 all take a ToolTransferDto. Kind 2 uses InventoryItemRow with
                // action integer 0.
                InventoryItemRow(dto, ToolTransferActions2(callbacks, dto, 0))
            }

            3 -> {
                val dto = items[index] as ToolTransferDto
                // Kinds 3 and 4 draw the same TransferRow and differ only in the integer given to
                // ToolTransferActions2: 7 here, 8 in kind 4.
                IncomingTabScreen.TransferRow(dto, ToolTransferActions2(callbacks, dto, 7))
            }

            4 -> {
                val dto = items[index] as ToolTransferDto
                IncomingTabScreen.TransferRow(dto, ToolTransferActions2(callbacks, dto, 8))
            }

            5 -> {
                val summary = items[index] as ChatSummary
                ComposeSpacerKt.ChatSummaryRow(summary, DispatchLambda(12, callbacks, summary))
            }

            6 -> {
                val event = items[index] as TimelineEvent
                HistoryEventCard(event, DispatchLambda(21, event, callbacks))
            }

            7 -> {
                val item = items[index] as AiPhotoSearchResultItem
                ErrorScreen.AiPhotoResultRow(item, ActionCallback(0, callbacks, item))
            }

            8 -> {
                val alert = items[index] as CuratorAlertItemDto
                // This is the only branch that forwards the LazyItemScope, passing it into
                // ActionCallback along with the alert and the controller.
                ComposeHelpers.SeverityBadge(alert, ActionCallback(alert, scope, callbacks))
            }

            9 -> {
                val destination = items[index] as SearchDestination
                // In kinds 9 to 11 the whole Material3 ListItem is clickable, and the
                // ActionCallback is used directly as the onClick lambda. Each slot lambda calls
                // the same helper with a different integer to select what it shows.
                val modifier = Modifier.clickable(onClick = ActionCallback(18, callbacks, destination))
                ListItem(
                    headlineContent = { TextSectionContent(destination, 0) },
                    modifier = modifier,
                    leadingContent = { TextSectionContent(destination, 1) },
                )
            }

            10 -> {
                val dto = items[index] as AllUserDto
                val modifier = Modifier.clickable(onClick = ActionCallback(22, callbacks, dto))
                ListItem(
                    headlineContent = { UserInfoLambda(dto, 1) },
                    modifier = modifier,
                    supportingContent = { UserInfoLambda(dto, 2) },
                    leadingContent = SearchIcons.userLeadingIcon,
                )
            }

            11 -> {
                val dto = items[index] as SiteObjectDto
                val modifier = Modifier.clickable(onClick = ActionCallback(17, callbacks, dto))
                ListItem(
                    headlineContent = { SiteObjectContent(dto, 2) },
                    modifier = modifier,
                    supportingContent = { SiteObjectContent(dto, 3) },
                    leadingContent = SearchIcons.siteLeadingIcon,
                )
            }

            12 -> {
                val dto = items[index] as SearchItemDto
                // The argument order differs from the other ActionCallback calls: the item comes
                // first, then the controller, then the integer.
                searchResultCard(dto, ActionCallback(dto, callbacks, 21))
            }

            13 -> {
                val dto = items[index] as CuratorSupportTicketDto
                TicketItem(dto, OpenChatAction(callbacks, dto, 1))
            }

            else -> {
                val batchItem = items[index] as BatchItemUi
                // This fallback branch draws a BatchItemCard, with the ActionDispatcher receiving
                // integer 4 along with the controller and the item.
                BatchItemCard(batchItem, ActionDispatcher(4, callbacks, batchItem))
            }
        }
    }
}
