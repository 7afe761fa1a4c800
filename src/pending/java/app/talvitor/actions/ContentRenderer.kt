/*
 * Lets one class stand in for many restartable composable calls. Each instance fixes a [number]
 * and a [captured] value, and invoke casts captured to the type that number expects, then calls
 * the matching composable with the given composer. Most numbers read [changedOrIndex] as changed
 * flags and pass them through updateChangedFlags with bit 0 forced on. Numbers 1 and 2 instead
 * read it as an item index and take their flags from invoke's int. A captured value of the wrong
 * type makes the cast throw.
 */
package app.talvitor.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.talvitor.work.data.models.ForemanTeamMemberDto
import com.talvitor.work.data.models.ShiftReportEntry
import com.talvitor.work.data.models.StockForecastItem
import com.talvitor.work.data.models.SupportTicketStatus
import com.talvitor.work.data.models.TicketMessage
import com.talvitor.work.data.models.TicketPriority
import com.talvitor.work.data.models.UserDomain
import com.talvitor.work.data.models.WalletTxDto
import com.talvitor.work.data.remote.dto.brand.TimelineEventDto
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorPhotoDto
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorReportDto
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTeamMemberDetailDto
import com.talvitor.work.data.remote.dto.coordinator.TeamMemberTaskDto
import com.talvitor.work.data.remote.dto.curator.CuratorInstallerDto
import com.talvitor.work.data.remote.dto.objects.ObjectReportDto
import com.talvitor.work.data.remote.dto.objects.SegmentDto
import com.talvitor.work.data.remote.dto.tool_kit.DispatchPreviewResponse
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitDto
import com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto
import coordinator.CoordinatorPhotoItem
import coordinator.CoordinatorReportItem
import coordinatorteam.TeamMemberDetailContent
import coordinatorteam.TeamMemberTaskItem
import curator.CuratorInstallerItem
import details.DetailContent
import details.DetailModel
import foreman.ForemanTeamMemberCard
import foreman.WalletTxRow
import objects.ObjectReportItem
import objects.SegmentItem
import objects.TimelineEventItem
import panels.PanelContent
import panels.PanelModel
import profile.UserCard
import shiftreports.ShiftReportEntryItem
import shiftreports.ShiftReportSection
import shiftreports.ShiftReportSectionItem
import stock.StockForecastRow
import ticketchat.TicketMessageBubble
import tickets.TicketPriorityChip
import tickets.TicketStatusChip
import toolkits.DispatchPreviewContent
import toolkits.ToolKitCard
import tooltransfers.ToolTransferCard

/**
 * Calls a composable again with [captured]; [number] selects which one.
 * [changedOrIndex] holds the changed flags, or the item index for lazy list and grid items.
 */
internal class ContentRenderer(
    private val changedOrIndex: Int,
    private val number: Int,
    private val captured: Any?
) : (Composer, Int) -> Unit {
    /**
     * [int] is consulted only by numbers 1 and 2; every other branch ignores it and builds its
     * flags from [changedOrIndex].
     */
    override fun invoke(composer: Composer, int: Int) {
        when (number) {
            // or 1 sets the lowest flag bit before updateChangedFlags, so stored flags 4 become 5.
            0 -> B.t_2.a(captured as i0.o_2, composer, updateChangedFlags(changedOrIndex or 1))
            1 -> {
                // The body is skipped only when the low two bits of int are exactly 2 and the
                // composer reports skipping. Thus int 2 or 6 can skip, while 0, 1 or 3 always
                // render.
                if (int and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val provider = captured as C.o_2
                    // [changedOrIndex] is treated as an overall index here. Subtracting interval.a
                    // gives localIndex, so index 7 with interval.a 5 gives 2, which is passed on
                    // with provider.c and flags 0.
                    val interval = provider.b.a.g(changedOrIndex)
                    val localIndex = changedOrIndex - interval.a
                    (interval.c as C.i).c.invoke(provider.c, localIndex, composer, 0)
                }
            }
            2 -> {
                if (int and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Uses the same index arithmetic as number 1, but the call passes D.o_2.a as
                    // its first argument and fixed flags 6.
                    val interval = (captured as D.m_2).b.b.g(changedOrIndex)
                    val localIndex = changedOrIndex - interval.a
                    (interval.c as D.h_2).d.invoke(D.o_2.a, localIndex, composer, 6)
                }
            }
            // From here on each branch is one call taking captured, the composer and the flags,
            // except numbers 7, 14 and 15.
            3 -> ShiftReportEntryItem(captured as ShiftReportEntry, composer, updateChangedFlags(changedOrIndex or 1))
            4 -> ShiftReportSectionItem(captured as ShiftReportSection, composer, updateChangedFlags(changedOrIndex or 1))
            5 -> StockForecastRow(captured as StockForecastItem, composer, updateChangedFlags(changedOrIndex or 1))
            6 -> H.V_2.e(captured as L.N_2, composer, updateChangedFlags(changedOrIndex or 1))
            // Here the flags come before the composer, and captured is the receiver rather than an
            // argument; numbers 14 and 15 use the same form.
            7 -> (captured as I0.t0_2).a(updateChangedFlags(changedOrIndex or 1), composer)
            8 -> TicketPriorityChip(captured as TicketPriority, composer, updateChangedFlags(changedOrIndex or 1))
            9 -> TicketStatusChip(captured as SupportTicketStatus, composer, updateChangedFlags(changedOrIndex or 1))
            10 -> TicketMessageBubble(captured as TicketMessage, composer, updateChangedFlags(changedOrIndex or 1))
            11 -> ToolKitCard(captured as ToolKitDto, composer, updateChangedFlags(changedOrIndex or 1))
            12 -> DispatchPreviewContent(captured as DispatchPreviewResponse, composer, updateChangedFlags(changedOrIndex or 1))
            13 -> ToolTransferCard(captured as ToolTransferDto, composer, updateChangedFlags(changedOrIndex or 1))
            14 -> (captured as Q.H3_2).a(updateChangedFlags(changedOrIndex or 1), composer)
            15 -> (captured as Q.z5_2).a(updateChangedFlags(changedOrIndex or 1), composer)
            16 -> UserCard(captured as UserDomain, composer, updateChangedFlags(changedOrIndex or 1))
            17 -> ForemanTeamMemberCard(captured as ForemanTeamMemberDto, composer, updateChangedFlags(changedOrIndex or 1))
            18 -> WalletTxRow(captured as WalletTxDto, composer, updateChangedFlags(changedOrIndex or 1))
            19 -> DetailContent(captured as DetailModel, composer, updateChangedFlags(changedOrIndex or 1))
            20 -> CoordinatorPhotoItem(captured as CoordinatorPhotoDto, composer, updateChangedFlags(changedOrIndex or 1))
            21 -> CoordinatorReportItem(captured as CoordinatorReportDto, composer, updateChangedFlags(changedOrIndex or 1))
            22 -> TeamMemberTaskItem(captured as TeamMemberTaskDto, composer, updateChangedFlags(changedOrIndex or 1))
            23 -> TeamMemberDetailContent(captured as CoordinatorTeamMemberDetailDto, composer, updateChangedFlags(changedOrIndex or 1))
            24 -> CuratorInstallerItem(captured as CuratorInstallerDto, composer, updateChangedFlags(changedOrIndex or 1))
            // The cast is to Function3 with star projections, so at runtime only the arity is
            // checked, not the parameter types.
            25 -> androidx.compose.foundation.lazy.layout.s_2.e(captured as Function3<*, *, *, *>, composer, updateChangedFlags(changedOrIndex or 1))
            26 -> PanelContent(captured as PanelModel, composer, updateChangedFlags(changedOrIndex or 1))
            27 -> ObjectReportItem(captured as ObjectReportDto, composer, updateChangedFlags(changedOrIndex or 1))
            // No number beyond 28 is named: every other value, negative ones included, falls to
            // the TimelineEventItem branch, so captured must then be a TimelineEventDto.
            28 -> SegmentItem(captured as SegmentDto, composer, updateChangedFlags(changedOrIndex or 1))
            else -> TimelineEventItem(captured as TimelineEventDto, composer, updateChangedFlags(changedOrIndex or 1))
        }
    }
}
