package dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorDashboardDto
import com.talvitor.work.presentation.screens.shift.ShiftViewModel
import header.HeaderState

/** The dashboard's header: the coordinator's name and role, today's workers, and the way to the profile. */
class DashboardHeaderItem(
    private val header: HeaderState?,
    private val dashboard: CoordinatorDashboardDto?,
    private val shiftViewModel: ShiftViewModel?,
    private val navController: NavController?,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(header?.title?.ifBlank { null } ?: "Координатор", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
                header?.subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                dashboard?.let { Text("На объектах сегодня: ${it.activeWorkersToday}", style = MaterialTheme.typography.bodySmall) }
            }
            if (navController != null) TextButton(onClick = { navController.navigate("profile") }) { Text("Профиль") }
        }
    }
}

/** The dashboard's quick actions: the chats and the support; [index] names the caller's case. */
class NavActionsItem(private val navController: NavController?, private val index: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(Modifier.fillMaxWidth()) {
            TextButton(onClick = { navController?.navigate("messenger/hub") }) { Text("Чаты") }
            TextButton(onClick = { navController?.navigate("support") }) { Text("Поддержка") }
        }
    }
}
