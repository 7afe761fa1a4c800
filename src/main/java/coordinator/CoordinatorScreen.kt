package coordinator

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.navigation.NavController
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorSiteShortDto
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTeamMemberDto
import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel

/** Route `coordinator_main`: the coordinator's sites and the people working on them. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CoordinatorScreen(navController: NavController, viewModel: CoordinatorViewModel = hiltViewModel()) {
    val sites by viewModel.sites.collectAsState()
    val team by viewModel.team.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val error by viewModel.errorState.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Координатор") },
                actions = {
                    TextButton(onClick = { viewModel.refreshDashboard() }) { Text(if (isLoading) "Обновление…" else "Обновить") }
                    // A delivery request (the first-commit RouteNavigation 14), the messenger, the profile.
                    IconButton(onClick = app.wallet.ui.RouteNavigation(navController, 14)) { Icon(Icons.Default.LocalShipping, contentDescription = "Заявка на доставку") }
                    IconButton(onClick = { navController.navigate("messenger/hub") }) { Icon(Icons.Default.Forum, contentDescription = "Мессенджер") }
                    IconButton(onClick = { navController.navigate("profile") }) { Icon(Icons.Default.Person, contentDescription = "Профиль") }
                },
            )
        },
    ) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            error?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
            item { SectionTitle("Объекты · ${sites.size}") }
            items(sites) { site -> SiteRow(site, navController) }
            item { SectionTitle("Команда · ${team.size}") }
            items(team) { member ->
                MemberRow(member) { navController.navigate("coordinator/team_member/${member.id}") }
            }
        }
    }
}

@Composable
private fun SectionTitle(text: String) {
    Text(text, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
}

@Composable
private fun SiteRow(site: CoordinatorSiteShortDto, navController: NavController) {
    // The object screen shows the site's name, handed over through this entry's saved state.
    Card(Modifier.fillMaxWidth().clickable { navController.currentBackStackEntry?.savedStateHandle?.set("objectName", site.name); NavigateAction(1, navController, site.id)() }) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(site.name, fontWeight = FontWeight.SemiBold)
                site.address?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
            TextButton(onClick = NavigateAction(0, navController, site.id)) { Text("История") }
        }
    }
}

@Composable
private fun MemberRow(member: CoordinatorTeamMemberDto, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(12.dp)) {
            Text(member.displayName, fontWeight = FontWeight.SemiBold)
            val role = if (member.isForeman) "Бригадир · бригада ${member.teamSize}" else "Монтажник"
            val today = if (member.isActiveToday) "на смене" else "не на смене"
            Text("$role · $today · фото сегодня: ${member.photosToday}", style = MaterialTheme.typography.bodySmall)
        }
    }
}
