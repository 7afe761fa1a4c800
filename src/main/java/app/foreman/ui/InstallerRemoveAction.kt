/*
 * Sets the confirmation flag to false first, then navigates to the foreman installer route built
 * from the member's memberId(), the same route the details action opens.
 */
package app.foreman.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvitor.work.data.remote.dto.team.ForemanTeamMemberDto

fun installerRemoveAction(
    navigator: NavController,
    member: ForemanTeamMemberDto,
    confirmState: MutableState<Boolean>,
) {
    confirmState.value = false
    navigator.navigate(
        "foreman/installer/" +
            member.memberId(),
    )
}
