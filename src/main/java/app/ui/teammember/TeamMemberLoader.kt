/*
 * Calls ScreenState from a LaunchedEffect keyed on userId, which reruns only when userId changes.
 */
package app.ui.teammember

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.talvitor.work.presentation.screens.coordinator.teammember.CoordinatorTeamMemberDetailViewModel

@Composable
fun TeamMemberLoader(viewModel: CoordinatorTeamMemberDetailViewModel, userId: String) {
    LaunchedEffect(userId) {
        viewModel.ScreenState(userId)
    }
}
