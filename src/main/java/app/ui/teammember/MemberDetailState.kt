package app.ui.teammember

import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTeamMemberDetailDto

/** The team member screen: loading, the loaded detail or the error. */
data class MemberDetailState(
    val loading: Boolean,
    val data: CoordinatorTeamMemberDetailDto?,
    val error: String?,
)
