/*
 * Builds the user-detail lazy list. Invoking the object with a LazyListScope appends blocks in a
 * fixed order: header, actions, shift sections, stat cards, extra stats, site and worker sections,
 * team notices, pending items, activity and three footer items. Each optional block is gated by
 * flags on UserDetailDto or by the loading flags and lists given to the constructor. Drawing of
 * single items is handed to objects such as UserDetailSectionItem and MessageItem.
 */
package curator.userdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cyrafen.ui.ListContentType
import app.tasks.ui.PhotoSectionItems
import app.tasks.ui.TaskListItemContent2
import app.lambda.AppTheme
import app.ui.buttons.LazyListItemRenderer
import app.ui.common.HeaderContent
import app.ui.icons.approvedIcon
import app.ui.icons.hoursIcon
import app.ui.icons.idleIcon
import app.ui.icons.pauseIcon
import app.ui.icons.pendingIcon
import app.ui.icons.rejectedIcon
import app.ui.icons.shiftsIcon
import app.ui.lists2.LazyItemContent
import com.talvitor.work.data.remote.dto.curator.TeamMemberDto
import com.talvitor.work.data.remote.dto.curator.UserDetailDto
import java.util.UUID

/**
 * All inputs are fixed constructor values, so changing what is shown means building a new
 * instance; showWorkers and showEmpty act as loading switches for the worker and pending sections,
 * not as visibility switches.
 */
class UserDetailLazyContent(
    private val userDetail: UserDetailDto,
    private val loading: Boolean,
    private val shifts: List<Any>,
    private val showSite: Boolean,
    private val showWorkers: Boolean,
    private val workers: List<TeamMemberDto>,
    private val showEmpty: Boolean,
    private val pendingItems: List<UserDetail.PendingItem>,
    private val siteComments: String,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val onTertiaryAction: () -> Unit,
    private val itemContent: (Any, Any) -> Unit,
    private val onMemberClick: (userId: UUID) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyList: LazyListScope) {
        // The constructor's siteComments text goes to the header item only; the comments section
        // further down reads user.siteComments through a local that shadows this field.
        val headerText = siteComments
        val user = userDetail
        with(lazyList) {
            item(content = HeaderContent(27, user, headerText))
            item(content = UserActionsItem(onPrimaryAction, onSecondaryAction, onTertiaryAction))
            // Both the on-shift flag and a start time are required; the nested block adds a second
            // item only when, on top of that, isIdle is true and currentPauseId is set.
            if (user.isOnShift && user.currentShiftStartAt != null) {
                item(content = UserDetailSectionItem(user, 5))
                if (user.isIdle && user.currentPauseId != null) {
                    item(content = UserDetailSectionItem(user, 6))
                }
            }
            // Gated on currentShiftId, independently of currentShiftStartAt above, so a user can
            // get one of these blocks without the other.
            if (user.isOnShift && user.currentShiftId != null) {
                val shiftList = shifts
                item(content = PhotoSectionItems(shiftList, 24))
                // Loading wins over content: while loading is true no shift rows are emitted, even
                // if shifts already holds items.
                if (loading) {
                    item(content = MessageItem.shiftPhotosLoading)
                } else if (shiftList.isEmpty()) {
                    item(content = MessageItem.shiftPhotosEmpty)
                } else {
                    // Показываются только три первых элемента
                    val latestShifts = shiftList.take(3)
                    // count and both item objects use the same trimmed list, so with five shifts
                    // count is 3 and indices 0 to 2 go to objects built on latestShifts rather
                    // than the full list.
                    items(
                        count = latestShifts.size,
                        contentType = ListContentType(latestShifts, 13),
                        itemContent = LazyItemContent(latestShifts, 20),
                    )
                }
            }
            // Three rows of two cards follow; Modifier.weight(1f) on both cards splits each row's
            // width equally after the 8 dp gap.
            item(content = MessageItem.statsHeader)
            item {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    StatCard(
                        title = "Всего смен",
                        value = user.totalShifts.toString(),
                        icon = shiftsIcon(),
                        color = MaterialTheme.colorScheme.primary,
                        modifier = Modifier.weight(1f),
                    )
                    // String.format uses the default locale and one decimal, so 12.34 hours shows
                    // as 12.3, or as 12,3 where the locale uses a decimal comma.
                    StatCard(
                        title = "Часов",
                        value = String.format("%.1f", user.totalHours),
                        icon = hoursIcon(),
                        color = AppTheme.colors.success,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
            item {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    StatCard(
                        title = "Фото на проверке",
                        value = user.pendingPhotosCount.toString(),
                        icon = pendingIcon(),
                        color = AppTheme.colors.warning,
                        modifier = Modifier.weight(1f),
                    )
                    StatCard(
                        title = "Одобрено",
                        value = user.approvedPhotosCount.toString(),
                        icon = approvedIcon(),
                        color = AppTheme.colors.success,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
            item {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    StatCard(
                        title = "Отклонено",
                        value = user.rejectedPhotosCount.toString(),
                        icon = rejectedIcon(),
                        color = MaterialTheme.colorScheme.error,
                        modifier = Modifier.weight(1f),
                    )
                    // Value, icon and colour test the flags in the same order, so they always
                    // agree; isIdle is checked first, so a user flagged both idle and on shift
                    // shows Простой with the idle icon and the error colour.
                    StatCard(
                        title = "Статус",
                        value =
                            when {
                                user.isIdle -> "Простой"
                                user.isPaused -> "Пауза"
                                user.isOnShift -> "На смене"
                                else -> "Не на смене"
                            },
                        icon =
                            when {
                                user.isIdle -> idleIcon()
                                user.isPaused -> pauseIcon()
                                user.isOnShift -> approvedIcon()
                                else -> rejectedIcon()
                            },
                        color =
                            when {
                                user.isIdle -> MaterialTheme.colorScheme.error
                                user.isPaused -> AppTheme.colors.warning
                                user.isOnShift -> AppTheme.colors.success
                                else -> MaterialTheme.colorScheme.outline
                            },
                        modifier = Modifier.weight(1f),
                    )
                }
            }
            item(content = ExtraStatsRow(user))
            // Everything in the site block depends on showSite; the measurements and comments
            // parts get their header only when there is content for it.
            if (showSite) {
                item(content = MessageItem.siteHeader)
                item(content = UserDetailSectionItem(user, 0))
                if (user.siteMeasurements.isNotEmpty()) {
                    item(content = MessageItem.measurementsHeader)
                    item(content = UserDetailSectionItem(user, 1))
                }
                // This local shadows the constructor field of the same name; trim() makes a value
                // of only whitespace, such as three spaces, count as empty and hide the block.
                val siteComments = user.siteComments
                if (siteComments != null && siteComments.trim().isNotEmpty()) {
                    item(content = MessageItem.commentsHeader)
                    item(content = UserDetailSectionItem(user, 2))
                }
                val workerList = workers
                // Emitted before the check below, so this item appears in all three cases:
                // loading, empty or filled.
                item(content = PhotoSectionItems(workerList, 23))
                // While showWorkers is true the loading message replaces the list, even if
                // workerList already has entries.
                if (showWorkers) {
                    item(content = MessageItem.workersLoading)
                } else if (workerList.isEmpty()) {
                    item(content = MessageItem.workersEmpty)
                } else {
                    items(
                        count = workerList.size,
                        contentType = ListContentType(workerList, 14),
                        itemContent = TaskListItemContent2(4, workerList, itemContent),
                    )
                }
            }
            // Team rows come from user.teamMembers, not from the workers list; a foreman without a
            // team gets noTeamMessage instead, and a non-foreman gets neither.
            if (user.isForeman && user.hasTeam) {
                item(content = UserDetailSectionItem(user, 3))
                val teamMembers = user.teamMembers
                items(
                    count = teamMembers.size,
                    contentType = ListContentType(teamMembers, 11),
                    itemContent = LazyListItemRenderer(11, onMemberClick, teamMembers),
                )
            } else if (user.isForeman) {
                item(content = MessageItem.noTeamMessage)
            }
            // Independent of the foreman branch, so a user flagged as both foreman and installer
            // can get both notices.
            if (user.isInstaller && user.foremanId == null) {
                item(content = MessageItem.noForemanMessage)
            }
            val list = pendingItems
            val pendingLoading = showEmpty
            // showEmpty serves as the pending loading flag: the header shows while loading or when
            // items exist, and while loading the loading item replaces the list; with no items and
            // no loading the whole block is left out.
            if (pendingLoading || list.isNotEmpty()) {
                item(content = MessageItem.pendingHeader)
                if (pendingLoading) {
                    item(content = MessageItem.pendingLoading)
                } else {
                    items(
                        count = list.size,
                        contentType = ListContentType(list, 12),
                        itemContent = LazyItemContent(list, 19),
                    )
                }
            }
            // Either timestamp on its own is enough to emit the activity block.
            if (user.lastActivityAt != null || user.createdAt != null) {
                item(content = MessageItem.activityHeader)
                item(content = UserDetailSectionItem(user, 4))
            }
            // The three footer items are always appended last, whatever the flags.
            item(content = MessageItem.footerTop)
            item(content = MessageItem.footerMiddle)
            item(content = MessageItem.footerBottom)
        }
    }
}
