package app.foreman.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvitor.work.data.remote.dto.team.ForemanTeamMemberDto
import com.talvitor.work.presentation.screens.foreman.ForemanViewModel

// The team member card's buttons (TeamMemberCardContent).

/** The card's main button: opens the member's page; [index] names the caller's case. */
class ChatState(private val navController: NavController, private val member: ForemanTeamMemberDto, private val index: Int) : () -> Unit {
    override fun invoke() {
        navController.navigate("foreman/installer/${member.id}")
    }
}

/** The main button's label. */
object PhotoStatus {
    val buttonContent: @Composable RowScope.() -> Unit = { Text("Подробнее") }
}

/** The chat button: opens the messenger; [index] names the caller's case. */
class MetricState(private val viewModel: ForemanViewModel, private val navController: NavController, private val index: Int) : () -> Unit {
    override fun invoke() {
        navController.navigate("messenger/hub")
    }
}

/** The more-menu's flag: kind 7 opens the menu, any other kind closes it. */
class InsightsUiState(private val expanded: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        expanded.value = kind == 7
    }
}
