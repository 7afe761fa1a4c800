package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.factory.SeniorWorkerViewModel

/**
 * The senior worker's brigade tab: the brigade (a chip per brigade when there are several), its
 * people and their state, and idle time for the whole brigade: start it with a reason, end it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SeniorWorkerScreen(navController: NavController, viewModel: SeniorWorkerViewModel = hiltViewModel()) {
    val state = viewModel.state.collectAsState()
    val reasons = viewModel.idleReasons.collectAsState().value
    val uiState = state.value
    // The selected brigade, or the first one.
    val brigade = uiState.brigades.firstOrNull { it.id == uiState.selectedBrigadeId } ?: uiState.brigades.firstOrNull()
    val reason = remember { mutableStateOf<String?>(null) }

    Scaffold(topBar = { TopAppBar(title = { BrigadeHeaderContent(brigade, state) }) }) { padding ->
        // A plain scrolling column: a brigade is a handful of people, and every row stays composed.
        Column(
            modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (uiState.loading) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            if (uiState.brigades.size > 1) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    uiState.brigades.forEach { b ->
                        FilterChip(selected = b.id == brigade?.id, onClick = app.driver.home.ActionDispatcher(10, viewModel, b), label = { Text(b.name) })
                    }
                }
            }
            if (brigade != null) {
                Card(modifier = Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text("Простой всей бригады", fontWeight = FontWeight.Bold, fontSize = 16.sp)
                        if (brigade.onIdle) {
                            Text("Бригада в простое: ${brigade.idleReason.orEmpty()}", color = MaterialTheme.colorScheme.error)
                            Button(onClick = { viewModel.setBrigadeIdle(null) }, enabled = !uiState.loading, modifier = Modifier.fillMaxWidth()) {
                                Text("Завершить простой")
                            }
                        } else {
                            reasons.forEach { r ->
                                Row(
                                    modifier = Modifier.fillMaxWidth().clickable { reason.value = r.name },
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    RadioButton(selected = reason.value == r.name, onClick = { reason.value = r.name })
                                    Text(r.name)
                                }
                            }
                            Button(
                                onClick = { reason.value?.let { viewModel.setBrigadeIdle(it) } },
                                enabled = !uiState.loading && reason.value != null,
                                modifier = Modifier.fillMaxWidth().height(48.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                            ) { Text("Начать простой") }
                        }
                    }
                }
                Text("Состав бригады", fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 8.dp))
                if (uiState.members.isEmpty() && !uiState.loading) Text("В бригаде пока нет работников")
                uiState.members.forEach { member -> BrigadeMemberContainer(member, memberColor(member)) }
            }
        }
    }
}

