package app.ui.teammember

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTeamMemberDetailDto
import com.talvitor.work.presentation.screens.coordinator.teammember.CoordinatorTeamMemberDetailViewModel

/**
 * Route `coordinator/team_member/{userId}`: a team member's active shift, stats, open tasks,
 * recent shifts and photos. [onOpenPhoto] and [onOpenShift] get the photo's or shift's id.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeamMemberScreen(
    userId: String,
    onBack: () -> Unit,
    onOpenPhoto: (String) -> Any?,
    onOpenShift: (String) -> Any?,
    viewModel: CoordinatorTeamMemberDetailViewModel = hiltViewModel(),
) {
    TeamMemberLoader(viewModel, userId)
    val state by viewModel.state.collectAsState()
    Scaffold(
        topBar = { DetailScreenContent(0, onBack, viewModel.state.collectAsState()) },
    ) { padding ->
        val detail = state.data
        when {
            state.loading -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            state.error != null -> Text(state.error ?: "", Modifier.padding(padding).padding(16.dp), color = MaterialTheme.colorScheme.error)
            detail != null -> LazyColumn(
                Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                item { DetailListItems(detail, 0) }
                item { DetailListItems(detail, 1) }
                detail.activeShift?.let { shift -> item { Card(Modifier.fillMaxWidth()) { ShiftCardContent(shift) } } }
                item { SectionHeaderContent(0) }
                items(detail.openTasks) { task -> Text("${task.title} · ${task.status}") }
                item { SectionHeaderContent(1) }
                items(detail.recentShifts) { shift ->
                    Card(Modifier.fillMaxWidth().clickable { ShiftClickHandler(shift) { onOpenShift(it) } }) { ShiftCardContent(shift) }
                }
                item { DetailListItems(detail, 2) }
                items(detail.recentPhotos) { photo ->
                    Text("Фото ${photo.id}", Modifier.clickable { onOpenPhoto(photo.id) })
                }
            }
        }
    }
}

@Composable
fun LazyItemScope.SectionHeader(title: String) {
    Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
}

/** Who the member is: his role and name (his id when the name is not known). */
@Composable
fun LazyItemScope.MemberDetail(user: CoordinatorTeamMemberDetailDto) {
    Column {
        Text(
            when (user.user.role) {
                "foreman" -> "Бригадир"
                "installer" -> "Монтажник"
                "coordinator" -> "Координатор"
                else -> user.user.role
            },
            style = MaterialTheme.typography.titleLarge,
        )
        Text(user.user.displayName.ifEmpty { "ID: ${user.user.id}" }, style = MaterialTheme.typography.bodySmall)
    }
}

/** Today's photos, open tasks and recent shifts as three counts. */
@Composable
fun LazyItemScope.TeamMemberStats(photosToday: Int, openTasks: Int, recentShifts: Int) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        Stat("$photosToday", "фото сегодня")
        Stat("$openTasks", "задачи")
        Stat("$recentShifts", "смены")
    }
}

@Composable
private fun Stat(value: String, label: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        Text(label, style = MaterialTheme.typography.bodySmall)
    }
}
