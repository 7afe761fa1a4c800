/*
 * Picks one of twenty-three composable bodies by caseIndex and casts payload to the type that body
 * expects. Twenty of them forward payload to a single card or row function, passing number or 1
 * through W.e_2.V as the changed value. Cases 11, 12 and 17 instead read changedArg themselves and
 * draw their own content, using number as a count. The caller must pair each caseIndex with a
 * payload of the matching type, or the cast throws ClassCastException. invoke returns Unit
 * whichever case runs.
 */
package app.ui.objects

import Q.b3_2
import Q.s4_2
import Q.v7_2
import W.l0_2
import app.compose.util.JsonConverterFactory
import app.compose.util.UiHelpers
import app.driver.home.DeliveryProgress
import app.driver.home.Route
import app.foreman.installerdetail.PauseStatsCard
import app.foreman.installerdetail.PhotoCard
import app.foreman.installerdetail.ShiftCard
import app.foreman.ui.ProfileTab
import app.foreman.ui.ProfileTabBadges
import app.foreman.ui.StatusStyles
import app.work.repository.ShiftPhotoData
import app.gallery.screen.PhotoGroup
import app.gallery.screen.ShiftWithPhotos
import app.gallery.screen.showPhotoItem
import app.gallery.screen.showShiftHeader
import app.remote.dto.PauseStatsResponse
import app.remote.dto.RoleChangeEntry
import app.remote.dto.ShiftAuditEntry
import app.screens2.BatchDisplayStatus
import app.screens2.BatchStatusStepper
import app.screens2.ToolCatalogCard
import app.cyrafen.ui.ShiftAuditSection
import app.toolkit.DispatchContentLambda
import app.ui.composables.ContentLambda
import app.ui.composables.ToolTransactionCard
import app.ui.rolechanges.DetailRow
import app.ui2.driverDetailCard
import com.talvitor.work.data.models.BrigadeMember
import com.talvitor.work.data.models.ToolCatalogItem
import com.talvitor.work.data.remote.dto.curator.CuratorToolTransactionDto
import com.talvitor.work.data.remote.dto.driver.DriverDetailDto
import com.talvitor.work.data.remote.dto.driver.DriverPointEventDto
import com.talvitor.work.data.remote.dto.driver.RoutePointWithEventsDto
import com.talvitor.work.data.remote.dto.objects.WorkerOnSiteDto
import com.talvitor.work.data.remote.dto.team.InstallerPhotoDto
import com.talvitor.work.data.remote.dto.team.InstallerShiftDto
import kotlin.jvm.internal.Lambda

// `number` is the changed flags for the forwarding cases and a count for cases 11, 12 and 17
class SwitchingComposableLambda(
    val number: Int,
    val caseIndex: Int,
    val payload: Any?,
) : Lambda<Any?>(2), C6.p_2 {
    /**
     * Every branch casts composerArg to W.o_2. Only cases 11, 12 and 17 read changedArg, and there
     * it must be a Number. Any caseIndex above 21 or below 0 falls to the else branch.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = composerArg as W.o_2
                // Setting the lowest bit before W.e_2.V passes an even number such as 6 on as 7,
                // while an odd number such as 5 stays 5. Every forwarding case below repeats this
                // step.
                val updatedChanged = W.e_2.V(number or 1)
                ObjectReportCards.workerOnSiteCard(payload as WorkerOnSiteDto, composer, updatedChanged)
            }
            1 -> {
                val composer = composerArg as W.o_2
                val updatedChanged = W.e_2.V(number or 1)
                ShiftAuditSection.auditEntry(payload as ShiftAuditEntry, composer, updatedChanged)
            }
            // Cases 2 and 3, like case 19, call the payload's own a method with the changed value
            // first and the composer second, rather than a named card function.
            2 -> {
                val composer = composerArg as W.o_2
                val updatedChanged = W.e_2.V(number or 1)
                (payload as g1.m_2).a(updatedChanged, composer)
            }
            3 -> {
                val composer = composerArg as W.o_2
                val updatedChanged = W.e_2.V(number or 1)
                (payload as g1.q).a(updatedChanged, composer)
            }
            4 -> {
                val composer = composerArg as W.o_2
                val updatedChanged = W.e_2.V(number or 1)
                ToolTransactionCard(payload as CuratorToolTransactionDto, composer, updatedChanged)
            }
            5 -> {
                val composer = composerArg as W.o_2
                val updatedChanged = W.e_2.V(number or 1)
                DetailRow(payload as RoleChangeEntry, composer, updatedChanged)
            }
            6 -> {
                val composer = composerArg as W.o_2
                val updatedChanged = W.e_2.V(number or 1)
                UiHelpers.dialogNavHost(payload as k2.m_2, composer, updatedChanged)
            }
            7 -> {
                val composer = composerArg as W.o_2
                val updatedChanged = W.e_2.V(number or 1)
                DeliveryProgress(payload as Route, composer, updatedChanged)
            }
            8 -> {
                val composer = composerArg as W.o_2
                val updatedChanged = W.e_2.V(number or 1)
                BatchStatusStepper(payload as BatchDisplayStatus, composer, updatedChanged)
            }
            9 -> {
                val composer = composerArg as W.o_2
                val updatedChanged = W.e_2.V(number or 1)
                ToolCatalogCard(payload as ToolCatalogItem, composer, updatedChanged)
            }
            10 -> {
                val composer = composerArg as W.o_2
                val updatedChanged = W.e_2.V(number or 1)
                UiHelpers.brigadeMemberStatus(payload as BrigadeMember, composer, updatedChanged)
            }
            11 -> {
                val composer = composerArg as W.o_2
                // changedArg is masked with 0xb. Only when the result is 2 and F() returns true
                // does this branch call U() and draw nothing else. For example, changedArg 6 gives
                // 6 and 0xb = 2, so the F() check decides; changedArg 3 gives 3, so the tab is
                // drawn.
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as W.s_2).F()) {
                    (composer as W.s_2).U()
                } else {
                    val summary = ProfileTab.SUMMARY
                    val tab = payload as ProfileTab
                    // The summary tab shows a badge when there is something to count
                    if (tab == summary && number > 0) {
                        val composerImpl = composer as W.s_2
                        // Each path opens with b0 and its own integer key and ends with r(false),
                        // so the badge path and the icon path never share a key.
                        composerImpl.b0(1490853026)
                        Q.E_2.b(
                            ProfileTabBadges.summaryBadge,
                            null,
                            e0.b_2.d(-2125666045, composerImpl, ContentLambda(tab, 7)),
                            composerImpl,
                            390,
                            2,
                        )
                        composerImpl.r(false)
                    } else {
                        val composerImpl = composer as W.s_2
                        composerImpl.b0(-1060281795)
                        // The plain path draws only tab.icon, with no count.
                        b3_2.b(tab.icon, null, null, 0L, composerImpl, 48, 12)
                        composerImpl.r(false)
                    }
                }
            }
            12 -> {
                val composer = composerArg as W.o_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as W.s_2).F()) {
                    (composer as W.s_2).U()
                } else {
                    // The container color is always StatusStyles.WARNING_LIGHT. The count and the
                    // l0_2 state are handed to DispatchContentLambda with index 1, so its content
                    // gets the count held in this lambda.
                    val containerColor = StatusStyles.WARNING_LIGHT
                    val state = payload as l0_2
                    val count = number
                    s4_2.a(
                        null,
                        containerColor,
                        0L,
                        0,
                        null,
                        e0.b_2.d(912509549, composer, DispatchContentLambda(count, 1, state)),
                        composer,
                        199728,
                        21,
                    )
                }
            }
            13 -> {
                val composer = composerArg as W.o_2
                val updatedChanged = W.e_2.V(number or 1)
                PauseStatsCard(payload as PauseStatsResponse, composer, updatedChanged)
            }
            14 -> {
                val composer = composerArg as W.o_2
                val updatedChanged = W.e_2.V(number or 1)
                PhotoCard(payload as InstallerPhotoDto, composer, updatedChanged)
            }
            15 -> {
                val composer = composerArg as W.o_2
                val updatedChanged = W.e_2.V(number or 1)
                ShiftCard(payload as InstallerShiftDto, composer, updatedChanged)
            }
            16 -> {
                val composer = composerArg as W.o_2
                val updatedChanged = W.e_2.V(number or 1)
                showPhotoItem(payload as ShiftPhotoData, composer, updatedChanged)
            }
            17 -> {
                val composer = composerArg as W.o_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as W.s_2).F()) {
                    (composer as W.s_2).U()
                } else {
                    // The label is the group title followed by the count in parentheses, so a
                    // group titled Roof with number 4 reads "Roof (4)". Apart from the text and
                    // the composer, every argument is left at a zero or null value.
                    v7_2.b(
                        (payload as PhotoGroup).title + " (" + number + ")",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070,
                    )
                }
            }
            18 -> {
                val composer = composerArg as W.o_2
                val updatedChanged = W.e_2.V(number or 1)
                showShiftHeader(payload as ShiftWithPhotos, composer, updatedChanged)
            }
            // As in cases 2 and 3, a v.L_2 payload is invoked through its a method instead of a
            // named card function.
            19 -> {
                val composer = composerArg as W.o_2
                val updatedChanged = W.e_2.V(number or 1)
                (payload as v.L_2).a(updatedChanged, composer)
            }
            20 -> {
                val composer = composerArg as W.o_2
                val updatedChanged = W.e_2.V(number or 1)
                driverDetailCard(payload as DriverDetailDto, composer, updatedChanged)
            }
            21 -> {
                val composer = composerArg as W.o_2
                val updatedChanged = W.e_2.V(number or 1)
                JsonConverterFactory.driverPointEventCard(payload as DriverPointEventDto, composer, updatedChanged)
            }
            else -> {
                val composer = composerArg as W.o_2
                val updatedChanged = W.e_2.V(number or 1)
                // Because else catches every remaining index, a caseIndex such as 30 still casts
                // payload to RoutePointWithEventsDto, and that cast throws unless the payload
                // really is one.
                JsonConverterFactory.routePointCard(payload as RoutePointWithEventsDto, composer, updatedChanged)
            }
        }
        // The value returned by the called function is not used. The lambda always yields Unit.
        return Unit
    }
}
