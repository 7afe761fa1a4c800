package app.curator.ui

import curator.analytics.ui.CuratorAnalyticsUiState
import app.action.PhotoSearchCardContent
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.action.AiSummaryCard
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
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.runtime.LaunchedEffect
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
import app.action.AiSearchResponseCard
import com.talvitor.work.presentation.screens.curator.ai.AiDashboardViewModel
import com.talvitor.work.presentation.screens.curator.ai.AiPhotoSearchViewModel
import com.talvitor.work.presentation.screens.curator.analytics.CuratorAnalyticsViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BackBar(title: String, navController: NavController) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = { IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад") } },
    )
}

/**
 * The list of route `curator/analytics` (app.ui2.CuratorAnalyticsScreen): shifts, photos and hours by day for the
 * week or the month, with the totals.
 */
@Composable
internal fun CuratorAnalyticsList(insets: PaddingValues, state: CuratorAnalyticsUiState, viewModel: CuratorAnalyticsViewModel) {
        LazyColumn(modifier = Modifier.fillMaxSize().padding(insets), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item { curator.analytics.ui.SegmentedRow(state.period) { viewModel.loadAnalytics(it) } }
            if (state.isLoading) item { CircularProgressIndicator() }
            state.error?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
            item {
                val days = state.days
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    listOf(
                        "Фото" to days.sumOf { it.photos }.toString(),
                        "Смены" to days.sumOf { it.shifts }.toString(),
                        "Рабочих ч." to "%.1f".format(days.sumOf { it.workHours }),
                        "Простой ч." to "%.1f".format(days.sumOf { it.idleHours }),
                    ).forEach { (label, value) ->
                        Card(modifier = Modifier.weight(1f)) {
                            Column(modifier = Modifier.padding(8.dp)) {
                                Text(value, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                                Text(label, style = MaterialTheme.typography.labelSmall)
                            }
                        }
                    }
                }
            }
            if (!state.isLoading && state.days.all { it.photos == 0 && it.shifts == 0 }) item { Text("Нет данных за выбранный период") }
            items(state.days.reversed(), key = { it.date }) { day ->
                Text("${day.date}: смен ${day.shifts}, фото ${day.photos}, часов ${"%.1f".format(day.workHours)}")
            }
        }
}

/** Route `curator/ai-photo-search-ui?q={q}`: the curator describes the photos wanted; the server picks them and says how it read the query. */
@Composable
fun AiPhotoSearchScreen(navController: NavController, viewModel: AiPhotoSearchViewModel = hiltViewModel()) {
    val uiState = viewModel.state.collectAsState()
    val state by uiState
    val queryState = remember { mutableStateOf(viewModel.initialQuery ?: "") }
    var query by queryState
    val keyboard = LocalSoftwareKeyboardController.current
    LaunchedEffect(Unit) { viewModel.initialQuery?.let { viewModel.search(it) } }
    Scaffold(topBar = { BackBar("AI-поиск фото", navController) }) { insets ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(insets), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item {
                OutlinedTextField(value = query, onValueChange = { query = it }, label = { Text("Что найти на фото") }, modifier = Modifier.fillMaxWidth())
                Button(onClick = { viewModel.search(query) }, enabled = query.isNotBlank()) { Text("Найти") }
            }
            if (state.loading) item { CircularProgressIndicator() }
            // The first-commit error card: the message and «Повторить» (the typed query again).
            if (state.error != null) item {
                Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)) {
                    PhotoSearchCardContent(uiState, keyboard, viewModel, queryState)
                }
            }
            state.response?.let { response ->
                item {
                    Card(modifier = Modifier.fillMaxWidth()) { AiSearchResponseCard(response) }
                }
                items(response.results, key = { it.id }) { p ->
                    Text("${p.userName ?: ""} · ${p.hourLabel ?: ""} · ${p.comment ?: ""} — ${photoStatusTitle(p.status)}")
                }
            }
        }
    }
}

/** Route `curator/ai-dashboard`: the photo-quality figures, the AI summary of the day, the problem installers and the worst photos. */
@Composable
fun AiDashboardScreen(navController: NavController, viewModel: AiDashboardViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    Scaffold(topBar = { BackBar("AI Dashboard", navController) }) { insets ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(insets), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            state.error?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    listOf(
                        "Проанализировано" to state.totalAnalyzed.toString(),
                        "Авто-одобрено" to state.autoApproved.toString(),
                        "Требуют внимания" to state.needsAttention.toString(),
                        "Средний балл" to "%.2f".format(state.avgScore),
                    ).forEach { (label, value) ->
                        Card(modifier = Modifier.weight(1f)) {
                            Column(modifier = Modifier.padding(8.dp)) {
                                Text(value, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                                Text(label, style = MaterialTheme.typography.labelSmall)
                            }
                        }
                    }
                }
            }
            // The first-commit summary card: the day's summary, its loading and error states, a refresh.
            item { AiSummaryCard(state.aiSummary, state.aiSummaryLoading, state.aiSummaryError, onRetry = { viewModel.refresh(true) }) }
            if (state.problemInstallers.isNotEmpty()) {
                item { Text("Проблемные монтажники", style = MaterialTheme.typography.titleMedium) }
                items(state.problemInstallers, key = { it.userId }) { p ->
                    Text("${p.name}: проблем ${p.problemCount}" + p.categoryBreakdown.entries.joinToString("") { " · ${it.key} ${it.value}" })
                }
            }
            if (state.worstPhotos.isNotEmpty()) {
                item { Text("Худшие фото", style = MaterialTheme.typography.titleMedium) }
                items(state.worstPhotos, key = { "worst-" + it.id }) { p ->
                    Text("${"%.2f".format(p.aiScore ?: 0.0)} · ${p.userName ?: ""} · ${p.hourLabel ?: ""} · ${photoStatusTitle(p.status)}")
                }
            }
        }
    }
}
