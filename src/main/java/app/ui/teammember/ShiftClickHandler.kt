/*
 * A plain function, not a composable, that passes the shift's id to onClick.
 */
package app.ui.teammember

import com.talvitor.work.data.remote.dto.coordinator.TeamMemberShiftDto

fun ShiftClickHandler(shift: TeamMemberShiftDto, onClick: (String) -> Unit) {
    onClick(shift.id)
}
