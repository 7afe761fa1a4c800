/*
 * Renders one lazy-list item by casting the element at the given index to the type that the stored
 * numeric code expects, then passing it to the matching composable. An instance holds the whole
 * item list and one code, both fixed at construction, and each call supplies an index into that
 * list. Codes 0 to 28 each map to a specific renderer, and any other code falls through to the
 * installer photo card. Code 20 is the one layout case: it spreads a list of photos across a
 * three-cell row.
 */
package app.ui.lists2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.lambda.AppColorsLocal
import app.lambda.ThemeColorsLocal
import app.screens2.BrigadeCard
import app.screens2.BrigadeMemberContainer
import app.screens2.ToolCatalogCard
import app.tasks.ui.TaskCard
import app.tools.ui2.IncomingTabScreen
import app.tools.ui2.InventoryItemRow
import app.tools.ui2.ToolTransactionCard
import app.tools.ui2.ToolTransactionSummary
import app.ui.teammember.TeamMemberTaskCard
import app.ui.objects.ObjectReportCard
import app.ui.objects.WorkerOnSiteCard
import app.ui.composables.CuratorToolTransactionCard
import app.ui2.brigadeCard
import app.compose.util.brigadeMemberStatus
import app.foreman.installerdetail.PhotoCard
import app.cyrafen.ui.ShiftAuditCard
import coordinator.CoordinatorPhotoCard
import coordinator.CoordinatorReportCard
import coordinator.CoordinatorTaskCard
import coordinator.CoordinatorTaskItem
import coordinator.CoordinatorTaskRow
import curator.userdetail.DetailRow
import curator.userdetail.PhotoStatusCard
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import com.talvitor.work.data.models.Brigade
import com.talvitor.work.data.models.BrigadeMember
import com.talvitor.work.data.models.Task
import com.talvitor.work.data.models.TicketMessage
import com.talvitor.work.data.models.ToolCatalogItem
import com.talvitor.work.data.models.ToolTransaction
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorPhotoDto
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorReportDto
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTaskDto
import com.talvitor.work.data.remote.dto.coordinator.TeamMemberTaskDto
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto
import com.talvitor.work.data.remote.dto.curator.CuratorToolTransactionDto
import com.talvitor.work.data.remote.dto.objects.ObjectReportDto
import com.talvitor.work.data.remote.dto.objects.WorkerOnSiteDto
import com.talvitor.work.data.remote.dto.team.InstallerPhotoDto
import com.talvitor.work.data.remote.dto.tool_transfer.InventoryItemDto
import app.remote.dto.ShiftAuditEntry
import state.UserDetailEntry

// Item content for lazy lists; contentType selects which card renders items[index].
class LazyItemContent(
    private val items: List<Any?>,
    private val contentType: Int
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * Each call reads items[index] and the stored code. An index outside the list throws
     * IndexOutOfBoundsException, and an element whose runtime type does not match the cast for the
     * code throws ClassCastException during composition, so the list contents and the code must
     * agree.
     */
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // The code picks exactly one branch per call. For example, a list of Task renders with
        // code 1, 2 or 9, but the same list with code 3 fails at the InventoryItemDto cast.
        when (contentType) {
            0 -> {
                TicketMessageBubble(items[index] as TicketMessage)
            }
            // Codes 1 and 2 both render the same TaskCard, so either code works for a list of
            // Task.
            1 -> {
                TaskCard(items[index] as Task)
            }
            2 -> {
                TaskCard(items[index] as Task)
            }
            3 -> {
                InventoryItemRow(items[index] as InventoryItemDto)
            }
            4 -> {
                // Code 4 takes the same element type that code 3 shows as a row, but hands it to
                // IncomingTabScreen instead.
                IncomingTabScreen(items[index] as InventoryItemDto)
            }
            5 -> {
                ToolTransactionCard(items[index] as ToolTransaction)
            }
            6 -> {
                ToolTransactionSummary(items[index] as ToolTransaction)
            }
            7 -> {
                CoordinatorPhotoCard(items[index] as CoordinatorPhotoDto)
            }
            8 -> {
                CoordinatorTaskCard(items[index] as CoordinatorTaskDto)
            }
            9 -> {
                CoordinatorTaskItem(items[index] as Task)
            }
            10 -> {
                CoordinatorTaskRow(items[index] as CoordinatorTaskDto)
            }
            11 -> {
                CoordinatorReportCard(items[index] as CoordinatorReportDto)
            }
            12 -> {
                TeamMemberTaskCard(items[index] as TeamMemberTaskDto)
            }
            13 -> {
                // Codes 13 and 14 take plain strings, each used as the image URL, and differ only
                // in square size (120 dp vs 80 dp) and description. Clip comes before background,
                // so the background is painted inside the clipped shape, and Crop fills the square
                // without empty bands.
                val item = items[index] as String
                ImagePlaceholder(
                    imageUrl = item,
                    contentDescription = "Фото объекта",
                    modifier = Modifier
                        .size(size = 120.dp)
                        .clip(ThemeColorsLocal.current.b)
                        .background(
                            color = AppColorsLocal.current.r,
                            shape = RectangleShape
                        ),
                    contentScale = ContentScale.Crop
                )
            }
            14 -> {
                val item = items[index] as String
                ImagePlaceholder(
                    imageUrl = item,
                    contentDescription = "Фото отчёта",
                    modifier = Modifier
                        .size(size = 80.dp)
                        .clip(ThemeColorsLocal.current.b)
                        .background(
                            color = AppColorsLocal.current.r,
                            shape = RectangleShape
                        ),
                    contentScale = ContentScale.Crop
                )
            }
            15 -> {
                ObjectReportCard(items[index] as ObjectReportDto)
            }
            16 -> {
                WorkerOnSiteCard(items[index] as WorkerOnSiteDto)
            }
            17 -> {
                ShiftAuditCard(items[index] as ShiftAuditEntry)
            }
            18 -> {
                CuratorToolTransactionCard(items[index] as CuratorToolTransactionDto)
            }
            19 -> {
                DetailRow(items[index] as UserDetailEntry)
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                val item = items[index] as List<CuratorPhotoDto>
                Row(
                    modifier = Modifier.fillMaxWidth(
                        fraction = 1f
                    ),
                    horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    for (element in item) {
                        // Every photo and every spacer gets weight 1, so the row width splits
                        // evenly across all cells.
                        PhotoStatusCard(
                            photo = element,
                            modifier = Modifier.weight(weight = 1f, fill = true)
                        )
                    }
                    // Pad the row to three cells
                    val item2 = 3 - item.size
                    // Two photos give item2 = 1: one spacer, and each photo takes a third of the
                    // width. An empty list gives three spacers and a blank row. Four photos give
                    // -1; the range 0 until -1 is empty, so no spacer is added and the four photos
                    // split the row into quarters.
                    for (size in 0 until item2) {
                        Spacer(
                            modifier = Modifier.weight(weight = 1f, fill = true)
                        )
                    }
                }
            }
            21 -> {
                ToolCatalogCard(items[index] as ToolCatalogItem)
            }
            22 -> {
                BrigadeCard(items[index] as Brigade)
            }
            23 -> {
                // Code 23 calls the lowercase brigadeCard from app.ui2, a separate function from
                // the BrigadeCard that code 22 uses.
                brigadeCard(items[index] as Brigade)
            }
            24 -> {
                // Codes 24 to 27 render the same member container and differ only in the fixed
                // ARGB color passed in, so the list's code, not anything on the member, picks the
                // color.
                BrigadeMemberContainer(
                    member = (items[index] as BrigadeMember),
                    color = Color(4279286145L)
                )
            }
            25 -> {
                BrigadeMemberContainer(
                    member = (items[index] as BrigadeMember),
                    color = Color(4287931320L)
                )
            }
            26 -> {
                BrigadeMemberContainer(
                    member = (items[index] as BrigadeMember),
                    color = Color(4293870660L)
                )
            }
            27 -> {
                BrigadeMemberContainer(
                    member = (items[index] as BrigadeMember),
                    color = Color(4294688548L)
                )
            }
            28 -> {
                // Code 28 shows the member through brigadeMemberStatus rather than the colored
                // container.
                brigadeMemberStatus(items[index] as BrigadeMember)
            }
            else -> {
                // Any code not matched above, negative ones included, lands here. A wrong code
                // therefore surfaces as a ClassCastException unless the elements happen to be
                // InstallerPhotoDto.
                PhotoCard(items[index] as InstallerPhotoDto)
            }
        }
    }
}
