/*
 * Picks one detail-list row by index: 0 is the member detail, 1 is stats, and any other index is
 * the recent-photos header.
 */
package app.ui.teammember

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTeamMemberDetailDto

@Composable
fun LazyItemScope.DetailListItems(detail: CoordinatorTeamMemberDetailDto, index: Int) {
    when (index) {
        0 -> MemberDetail(user = detail)
        // Tasks and shifts are passed as list sizes, so three open tasks gives openTasks = 3.
        1 -> TeamMemberStats(
            photosToday = detail.photosToday,
            openTasks = detail.openTasks.size,
            recentShifts = detail.recentShifts.size
        )
        else -> SectionHeader(title = "Последние фото (${detail.recentPhotos.size})")
    }
}
