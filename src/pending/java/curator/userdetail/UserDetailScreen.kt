/*
 * Wraps the user-detail screen's inputs in a (Composer?, Int) -> Unit value that, when invoked,
 * hands them on to UserInfoSection. The class only stores its constructor arguments and forwards
 * twelve of them by name.
 */
package curator.userdetail

import androidx.compose.runtime.Composer
import com.talvitor.work.data.remote.dto.curator.TeamMemberDto
import com.talvitor.work.data.remote.dto.curator.UserDetailDto
import java.util.UUID

class UserDetailScreen(
    private val userDetail: UserDetailDto,
    private val shifts: List<Any>,
    private val loading: Boolean,
    private val workers: List<TeamMemberDto>,
    private val showWorkers: Boolean,
    private val pendingItems: List<UserDetail.PendingItem>,
    private val showEmpty: Boolean,
    private val onMemberClick: (userId: UUID) -> Unit,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val onTertiaryAction: () -> Unit,
    private val itemContent: (Any, Any) -> Unit,
    private val modifierFlags: Int,
    private val changedFlags: Int,
) : (Composer?, Int) -> Unit {
    /**
     * Named arguments tie each value to its parameter, so reordering this constructor cannot mix
     * up the three action callbacks, which share the () -> Unit type and would compile in any
     * order.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        UserInfoSection(
            userDetail = userDetail,
            shifts = shifts,
            loading = loading,
            workers = workers,
            showWorkers = showWorkers,
            pendingItems = pendingItems,
            showEmpty = showEmpty,
            onMemberClick = onMemberClick,
            onPrimaryAction = onPrimaryAction,
            onSecondaryAction = onSecondaryAction,
            onTertiaryAction = onTertiaryAction,
            itemContent = itemContent,
        )
    }
}
