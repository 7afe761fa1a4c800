package curator.userdetail

import app.remote.dto.CuratorReportDto
import app.remote.dto.RoleChangeEntry
import com.talvitor.work.data.remote.dto.curator.AllUserDto
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto
import com.talvitor.work.data.remote.dto.curator.UserDetailDto

/** The curator's view of one user: the profile, the open dialogs, the role history and the user's photos. */
data class CuratorUserDetailState(
    val isLoading: Boolean,
    val userDetail: UserDetailDto?,
    val error: String?,
    val showDeleteDialog: Boolean,
    val showRoleDialog: Boolean,
    val showPasswordDialog: Boolean,
    val successMessage: String?,
    val navigateBack: Boolean,
    val isPending: Boolean,
    val history: List<RoleChangeEntry>?,
    val teamMembers: List<AllUserDto>,
    val hasTeamMembers: Boolean,
    val photos: List<CuratorPhotoDto>,
    val hasPhotos: Boolean,
    val reports: List<CuratorReportDto>,
    val hasReports: Boolean,
    val isFlagged: Boolean = false,
    val isHistoryLoading: Boolean = false,
    val isPhotosLoading: Boolean = false,
    /** The photos of the one shift opened from the user's shifts. */
    val shiftPhotos: List<CuratorPhotoDto> = emptyList(),
    val repeatNotesExpanded: Boolean = false,
    val showRestrictFunctionsDialog: Boolean = false,
    val showAssistantErrorDialog: Boolean = false,
)
