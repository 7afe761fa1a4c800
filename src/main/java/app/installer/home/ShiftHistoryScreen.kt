package app.installer.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.theme.extendedColors
import com.talvitor.work.presentation.screens.shift_history.ShiftHistoryViewModel
import java.time.OffsetDateTime
import java.util.Date

/** The installer's shift history: one card per shift, newest first; a card opens the shift. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShiftHistoryScreen(navController: NavController, viewModel: ShiftHistoryViewModel = hiltViewModel()) {
    val history by viewModel.history.collectAsState()
    val loading by viewModel.loading.collectAsState()
    val error by viewModel.error.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("История смен") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            when {
                loading && history.isEmpty() -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                error != null && history.isEmpty() -> Row(Modifier.align(Alignment.Center), verticalAlignment = Alignment.CenterVertically) {
                    Text(error ?: "", color = MaterialTheme.colorScheme.error)
                    TextButton(onClick = { viewModel.load() }) { Text("Повторить") }
                }
                history.isEmpty() -> Text("Смен пока нет", Modifier.align(Alignment.Center))
                else -> ShiftHistoryList(history, viewModel) { id -> navController.navigate("shift_detail/$id") }
            }
        }
    }
}

@Composable
fun ShiftHistoryList(items: List<app.work.repository.ShiftHistoryData>, viewModel: ShiftHistoryViewModel, onOpen: (String) -> Unit) {
    LazyColumn(
        Modifier.fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        items(items, key = { it.id }) { shift ->
            Card(Modifier.fillMaxWidth().clickable { onOpen(shift.id) }) {
                ShiftHistoryCard(shift, viewModel)
            }
        }
    }
}

/** An ISO-8601 time with offset as a Date, or null when it cannot be read. */
fun parseDate(text: String): Date? =
    runCatching { Date.from(OffsetDateTime.parse(text).toInstant()) }.getOrNull()

/** The shift's status as a small coloured label. */
@Composable
fun StatusChip(status: String) {
    val (label, color) = when (status.lowercase()) {
        "active" -> "Идёт" to extendedColors().success
        "finished", "closed", "completed" -> "Завершена" to MaterialTheme.colorScheme.primary
        else -> status to MaterialTheme.colorScheme.outline
    }
    Text(
        label,
        Modifier
            .clip(RoundedCornerShape(999.dp))
            .background(color.copy(alpha = 0.15f))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        color = color,
        style = MaterialTheme.typography.labelSmall,
        fontWeight = FontWeight.SemiBold,
    )
}

/** A caption and its value on one line. */
@Composable
fun InfoRow(title: String, value: String) {
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(title, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        Text(value, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodySmall)
    }
}
