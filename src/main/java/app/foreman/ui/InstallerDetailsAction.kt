/*
 * Navigates to the foreman installer route for the given member, appending the value of memberId()
 * to the path.
 */
package app.foreman.ui

import androidx.navigation.NavController
import com.talvitor.work.data.remote.dto.team.ForemanTeamMemberDto

fun installerDetailsAction(
    navigator: NavController,
    member: ForemanTeamMemberDto,
) {
    navigator.navigate(
        "foreman/installer/" +
            member.memberId(),
    )
}
