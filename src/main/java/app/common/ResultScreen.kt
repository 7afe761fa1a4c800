package app.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.screens2.EngineerTaskCard
import app.ui.components.Severity
import app.ui.components.severityColors
import com.talvitor.work.data.models.EngineerTask
import com.talvitor.work.presentation.screens.factory.EngineerViewModel

/** The engineer's tasks tab: the engineer's own tasks (to complete) and the facility's open ones (to take). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ResultScreen(navController: NavController, viewModel: EngineerViewModel = hiltViewModel()) {
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    Scaffold(topBar = { TopAppBar(title = { Text(state.selectedFacility?.name ?: "Задачи") }) }) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding).fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            state.error?.let { item { Text("⚠️ $it", color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp)) } }
            item { Text("Мои задачи", fontWeight = FontWeight.Bold, modifier = Modifier.padding(start = 16.dp, top = 8.dp)) }
            if (state.myTasks.isEmpty()) item { Text("Нет задач", color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.padding(horizontal = 16.dp)) }
            items(state.myTasks) { task -> TaskCard(task, viewModel) }
            item { Text("Открытые задачи", fontWeight = FontWeight.Bold, modifier = Modifier.padding(start = 16.dp, top = 8.dp)) }
            if (state.openTasks.isEmpty()) item { Text("Нет открытых задач", color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.padding(horizontal = 16.dp)) }
            items(state.openTasks) { task -> TaskCard(task, viewModel) }
        }
    }
}

/** A task on its card: the first-commit EngineerTaskCard (take an open task, complete one in progress). */
@Composable
private fun TaskCard(task: EngineerTask, viewModel: EngineerViewModel) {
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        EngineerTaskCard(task, severityColors(Severity.SUCCESS).first, viewModel)(this)
    }
}
