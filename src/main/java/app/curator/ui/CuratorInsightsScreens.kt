package app.curator.ui

import app.analytics.ui.PeriodHeader
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.curator.insights.CuratorInsightsViewModel
import app.analytics.ui.StateContent
import app.analytics.ui.FactsErrorState
import app.analytics.ui.FactsReadyState
import app.analytics.ui.QueryParams

/** Route `curator/insights`: the period's numbers, and questions about the data answered by the server. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CuratorInsightsRouteScreen(navController: NavController, viewModel: CuratorInsightsViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    var question by remember { mutableStateOf("") }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Вопросы по данным") },
                navigationIcon = { IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад") } },
            )
        },
    ) { insets ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(insets), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    QueryParams.entries.forEach { p -> FilterChip(selected = state.period == p, onClick = { viewModel.selectPeriod(p) }, label = { Text(p.title) }) }
                }
            }
            item {
                when (val facts = state.facts) {
                    is FactsReadyState -> facts.facts.totals?.let { t ->
                        Text("Людей: ${t.people ?: 0} · на смене: ${t.onShiftNow ?: 0} · смен: ${t.shifts ?: 0} · фото: ${t.photos ?: 0}")
                    }
                    is FactsErrorState -> Text(facts.message, color = MaterialTheme.colorScheme.error)
                    else -> Text("Загрузка…")
                }
            }
            items(state.chat, key = { it.id }) { msg ->
                Card(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        PeriodHeader(msg)
                        StateContent(msg, onRetry = { viewModel.ask(msg.question) })
                    }
                }
            }
            item {
                OutlinedTextField(value = question, onValueChange = { question = it }, label = { Text("Вопрос по данным") }, modifier = Modifier.fillMaxWidth())
                Button(onClick = { viewModel.ask(question); question = "" }, enabled = question.isNotBlank() && !state.asking) { Text("Спросить") }
            }
        }
    }
}
