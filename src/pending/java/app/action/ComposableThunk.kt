/*
 * Lets a recomposition repeat an earlier composable call: the four constructor values never
 * change, and each invoke casts target and content to the parameter types of one composable and
 * calls it with the Composer it is given. Every branch except kind 3 ignores the changed argument
 * of invoke and passes updateChangedFlags of the stored changedBits instead, so each re-run reuses
 * the flags of the first call. Target and content must match the kind, because each branch casts
 * them without checking, and a wrong target type throws ClassCastException at the cast.
 */
package app.action

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.Modifier
import app.common.SwitchRoleContinuation
import app.analytics.ui.ChatEntry
import app.analytics.ui.ItemCard
import app.analytics.ui.InsightsTabs
import app.analytics.ui.PersonCard
import app.analytics.ui.InsightItem
import app.analytics.ui.ContentCard
import app.analytics.ui.PersonSheet
import app.analytics.ui.SessionState
import app.analytics.ui.QueryParams
import app.work.repository.ShiftHistoryData
import com.talvitor.work.data.models.AiPhotoSearchResultItem
import com.talvitor.work.data.models.InventoryItem
import com.talvitor.work.data.models.MaterialOrder
import com.talvitor.work.data.remote.dto.analytics.AnalyticsPersonDto
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorReportDto
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto
import com.talvitor.work.data.remote.dto.curator.CuratorSupportTicketDto
import com.talvitor.work.data.remote.dto.curator.TeamMemberDto
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto
import com.talvitor.work.data.remote.dto.search.SearchItemDto
import com.talvitor.work.presentation.screens.factory.SupplierViewModel
import com.talvitor.work.presentation.screens.shift_history.ShiftHistoryViewModel
import app.ui.objects.SiteObjectCard
import app.ui.objects.ContentBox
import app.ui2.searchResultCard
import app.ui2.contentBox
import app.support.ui.TicketItem
import app.curator.userdetail.ReportCard
import app.curator.userdetail.TeamMemberItem
import app.compose.util.dialogNavItems
import app.driver.home.RouteGradientBanner
import app.driver.home.Route
import app.screens2.BatchItemCard
import app.screens2.BatchItemUi
import app.screens2.InventoryItemRow
import app.screens2.MaterialOrderRow
import app.foreman.ui.PrimaryButton
import app.installer.home.statusCard
import app.installer.home.ShiftHistoryCard
import app.installer.home.ShiftHistoryList
import app.shift.PhotoSlot
import app.instructions.CheckItemData
import app.instructions.CheckItem
import app.tools.ui.SeverityBadge
import app.tools.ui.PhotoSearchItem
import app.review.ui.ReasonList
import app.admin.ui.AdminShiftCard
import app.remote.dto.CuratorAlertItemDto
import app.remote.dto.AdminShiftDto

// Restart lambda that re-invokes the composable selected by [kind] with its captured arguments.
class ComposableThunk(
    val target: Any?,
    val content: Any?,
    val changedBits: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Builds the kind 3 form for a lazy layout item: the changed parameter is stored in
     * changedBits but is used as the item index, and content is passed on as the item key. For
     * example, changed 5 with key "a" later calls Item(5, "a", composer, 0).
     */
    constructor(changed: Int, target: LazyLayoutItemProvider, content: Any?) : this(target, content, changed, 3) {
    }

    /**
     * Returns Unit and changes none of the fields, so the same thunk can be invoked again for
     * every restart of its group.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Kinds 0 to 28 each select one call; any other value, such as -1 or 29, falls to the
        // final branch, which treats target as a Modifier and content as a (String) -> Unit
        // callback.
        when (kind) {
            // Typical card form: a data object plus a () -> Unit callback, with the lowest bit set
            // in changedBits before updateChangedFlags; most kinds below share this shape and
            // differ only in the composable and the target type.
            0 -> CuratorPhotoCard(target as CuratorPhotoDto,
                content as () -> Unit,
                composer,
                updateChangedFlags(changedBits or 1))
            1 -> PhotoSearchItem(target as AiPhotoSearchResultItem,
                content as () -> Unit,
                composer,
                updateChangedFlags(changedBits or 1))
            2 -> SeverityBadge(target as CuratorAlertItemDto,
                content as () -> Unit,
                composer,
                updateChangedFlags(changedBits or 1))
            3 -> {
                // Skips only when both hold: the low two bits of the incoming changed equal 2 and
                // the composer reports skipping. With changed 2 and skipping true the group is
                // skipped; with changed 0, or changed 6 (low bits 2) but skipping false, Item runs
                // and gets 0 as its own flags.
                if ((changed and 3) != 2 || !composer.skipping) {
                    (target as LazyLayoutItemProvider).Item(this.changedBits, content as Any, composer, 0)
                } else {
                    // Leaves this group's earlier output in place instead of recomposing the item.
                    composer.skipToGroupEnd()
                }
            }
            4 -> ItemCard(target as ChatEntry,
                content as () -> Unit,
                composer,
                updateChangedFlags(changedBits or 1))
            5 -> InsightsTabs(target as QueryParams,
                content as (String) -> Unit,
                composer,
                updateChangedFlags(changedBits or 1))
            6 -> PersonCard(target as AnalyticsPersonDto,
                content as () -> Unit,
                composer,
                updateChangedFlags(changedBits or 1))
            7 -> InsightItem(target as PersonSheet,
                content as () -> Unit,
                composer,
                updateChangedFlags(changedBits or 1))
            8 -> ContentCard(target as SessionState,
                content as () -> Unit,
                composer,
                updateChangedFlags(changedBits or 1))
            9 -> SiteObjectCard(target as SiteObjectDto,
                content as () -> Unit,
                composer,
                updateChangedFlags(changedBits or 1))
            // Here content is itself a composable body taking a Composer and flags, handed to
            // ContentBox unchanged.
            10 -> ContentBox(target as String,
                content as (Composer, Int) -> Unit,
                composer,
                updateChangedFlags(changedBits or 1))
            // Unlike the other branches, the lowest bit is set after updateChangedFlags rather
            // than before it, and content goes to the lambda uncast.
            11 -> (target as ComposableLambda).invoke(content,
                composer,
                updateChangedFlags(changedBits) or 1)
            12 -> searchResultCard(target as SearchItemDto,
                content as () -> Unit,
                composer,
                updateChangedFlags(changedBits or 1))
            13 -> ReasonList(target as List<*>,
                content as () -> Unit,
                composer,
                updateChangedFlags(changedBits or 1))
            14 -> AdminShiftCard(target as AdminShiftDto,
                content as () -> Unit,
                composer,
                updateChangedFlags(changedBits or 1))
            15 -> TicketItem(target as CuratorSupportTicketDto,
                content as () -> Unit,
                composer,
                updateChangedFlags(changedBits or 1))
            16 -> ReportCard(target as CoordinatorReportDto,
                content as (String) -> Unit,
                composer,
                updateChangedFlags(changedBits or 1))
            17 -> TeamMemberItem(target as TeamMemberDto,
                content as () -> Unit,
                composer,
                updateChangedFlags(changedBits or 1))
            // Both arguments are collections here: target is cast to List and content to
            // Collection, with no callback.
            18 -> dialogNavItems(target as List<*>,
                content as Collection<*>,
                composer,
                updateChangedFlags(changedBits or 1))
            19 -> RouteGradientBanner(target as Route,
                content as () -> Unit,
                composer,
                updateChangedFlags(changedBits or 1))
            20 -> BatchItemCard(target as BatchItemUi,
                content as () -> Unit,
                composer,
                updateChangedFlags(changedBits or 1))
            // Kinds 21 and 22 pass a SupplierViewModel as content, and kinds 24 and 25 a
            // ShiftHistoryViewModel, instead of a callback.
            21 -> InventoryItemRow(target as InventoryItem,
                content as SupplierViewModel,
                composer,
                updateChangedFlags(changedBits or 1))
            22 -> MaterialOrderRow(target as MaterialOrder,
                content as SupplierViewModel,
                composer,
                updateChangedFlags(changedBits or 1))
            23 -> PrimaryButton(target as Painter,
                content as () -> Unit,
                composer,
                updateChangedFlags(changedBits or 1))
            24 -> ShiftHistoryCard(target as ShiftHistoryData,
                content as ShiftHistoryViewModel,
                composer,
                updateChangedFlags(changedBits or 1))
            25 -> ShiftHistoryList(target as List<*>,
                content as ShiftHistoryViewModel,
                composer,
                updateChangedFlags(changedBits or 1))
            26 -> statusCard(target as PhotoSlot,
                content as () -> Unit,
                composer,
                updateChangedFlags(changedBits or 1))
            27 -> CheckItem(target as CheckItemData,
                content as () -> Unit,
                composer,
                updateChangedFlags(changedBits or 1))
            // As in kind 11, content goes uncast to a callable target, here a
            // SwitchRoleContinuation, but this branch keeps the usual order of setting the low bit
            // before updateChangedFlags.
            28 -> (target as SwitchRoleContinuation).invoke(content, composer,
                updateChangedFlags(changedBits or 1))
            else -> contentBox(target as Modifier,
                content as (String) -> Unit,
                composer,
                updateChangedFlags(changedBits or 1))
        }
    }
}
