package app.cyrafen.ui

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
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import app.remote.dto.AdminShiftDto
import app.remote.dto.ShiftAuditEntry
import com.talvitor.work.presentation.screens.curator.cyrafen.CyraFenViewModel
import java.time.OffsetDateTime

/** Route `curator/shift_admin/{userId}?name={name}`: a user's shifts; the curator sets a shift's end, reopens a finished shift, reads its audit. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CyraFenShiftsScreen(navController: NavController, userId: String, name: String?, viewModel: CyraFenViewModel = hiltViewModel()) {
    val uiState = viewModel.uiState.collectAsState()
    val state by uiState
    LaunchedEffect(userId) { viewModel.selectUser(userId) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { ShiftsHeaderContent(name) },
                navigationIcon = { IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад") } },
            )
        },
    ) { insets ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(insets), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (state.isLoading || state.isProcessing) item { CircularProgressIndicator() }
            state.successMessage?.let { item { Text(it, color = MaterialTheme.colorScheme.primary) } }
            state.error?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
            if (!state.isLoading && state.shifts.isEmpty()) item { Text("Смен нет") }
            cyraFenItems(uiState, viewModel)
        }
    }
}

/** The end of a shift as "HH:MM" on its start day (the next day when earlier than the start), the reason, and the shift's audit. */
@Composable
internal fun EditShiftPanel(shift: AdminShiftDto, audit: List<ShiftAuditEntry>, viewModel: CyraFenViewModel) {
    var end by remember(shift.id) { mutableStateOf(shift.finishAt?.let { time(it).takeLast(5) } ?: "") }
    var reason by remember(shift.id) { mutableStateOf("") }
    val start = shift.startAt?.let { runCatching { OffsetDateTime.parse(it) }.getOrNull() }
    val finish = Regex("(\\d{1,2}):(\\d{2})").matchEntire(end.trim())?.let { m ->
        start?.withHour(m.groupValues[1].toInt().coerceIn(0, 23))?.withMinute(m.groupValues[2].toInt().coerceIn(0, 59))?.withSecond(0)?.withNano(0)
            // A time before the start is the next day's (a shift past midnight).
            ?.let { if (it.isBefore(start)) it.plusDays(1) else it }
    }
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Правка смены", style = MaterialTheme.typography.titleMedium)
            OutlinedTextField(value = end, onValueChange = { end = it }, label = { Text("Окончание (ЧЧ:ММ)") }, singleLine = true)
            OutlinedTextField(value = reason, onValueChange = { reason = it }, label = { Text("Причина правки") }, singleLine = true)
            Row {
                TextButton(onClick = { viewModel.selectShift(null) }) { Text("Отмена") }
                TextButton(onClick = { finish?.let { viewModel.editShift(shift, it.toString(), reason.trim()) } }, enabled = finish != null && reason.isNotBlank()) { Text("Сохранить") }
            }
            if (audit.isNotEmpty()) {
                Text("История правок", fontWeight = FontWeight.Bold)
                audit.forEach { a -> Text("${time(a.createdAt)} · ${a.performedByName ?: ""} · ${if (a.action == "reopen") "переоткрыл" else "изменил"}${a.reason?.let { ": $it" } ?: ""}") }
            }
        }
    }
}

/** "yyyy-MM-dd HH:mm" of an ISO time as written. */
internal fun time(iso: String?): String = iso?.take(16)?.replace("T", " ") ?: "…"
