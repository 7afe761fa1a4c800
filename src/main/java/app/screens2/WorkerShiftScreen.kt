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
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.factory.WorkerShiftViewModel

/**
 * The worker's shift tab: start and finish the production shift, take a break (smoke, lunch) and
 * come back, record idle time with its reason (the idle reasons route), take and list photos.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WorkerShiftScreen(navController: NavController, viewModel: WorkerShiftViewModel = hiltViewModel()) {
    val shift by viewModel.activeShift.collectAsState()
    val pause by viewModel.activePause.collectAsState()
    val elapsed by viewModel.elapsedMs.collectAsState()
    val busy by viewModel.isBusy.collectAsState()
    val error by viewModel.error.collectAsState()
    val facility by viewModel.selectedFacilityName.collectAsState()
    val pendingPhotos by viewModel.pendingPhotos.collectAsState()
    val photos by viewModel.shiftPhotos.collectAsState()
    val started = shift != null
    // Again each time the tab is shown (back from the camera) and when the shift changes.
    LaunchedEffect(shift?.id) { viewModel.loadPhotos() }

    Scaffold(topBar = { TopAppBar(title = { Text(facility ?: "Смена") }) }) { padding ->
        Column(
            modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(if (started) "Смена идёт" else "Смена не начата", fontWeight = FontWeight.Bold, fontSize = 18.sp)
                    if (started) Text(formatElapsed(elapsed), fontSize = 28.sp, fontWeight = FontWeight.Bold)
                    if (!started) {
                        Button(onClick = { viewModel.startShift() }, enabled = !busy, modifier = Modifier.fillMaxWidth().height(52.dp)) {
                            Text("Начать смену")
                        }
                    } else {
                        Button(
                            onClick = { viewModel.endShift() },
                            enabled = !busy,
                            modifier = Modifier.fillMaxWidth().height(52.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                        ) { Text("Завершить смену") }
                    }
                }
            }

            if (busy) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            error?.let { Text(it, color = MaterialTheme.colorScheme.error) }

            val running = pause
            if (started && running != null) {
                // A running break or idle period: what it is, and the way back to work.
                val reason = running.reason.orEmpty()
                Text(
                    when {
                        reason.startsWith("idle:") -> "Простой: ${reason.removePrefix("idle:")}"
                        reason == "lunch" -> "Перерыв: Обед"
                        reason == "smoke" -> "Перерыв: Перекур"
                        else -> "Перерыв"
                    },
                    fontWeight = FontWeight.Medium,
                )
                Button(onClick = { viewModel.endPause() }, enabled = !busy, modifier = Modifier.fillMaxWidth()) {
                    Text("Продолжить работу")
                }
            } else if (started) {
                // Перерывы: перекур, обед, простой
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = { viewModel.startPause("smoke") }, enabled = !busy, modifier = Modifier.weight(1f)) { Text("☕ Перекур") }
                    OutlinedButton(onClick = { viewModel.startPause("lunch") }, enabled = !busy, modifier = Modifier.weight(1f)) { Text("🍱 Обед") }
                    // Idle time opens the reasons screen instead of starting a pause here.
                    OutlinedButton(onClick = { navController.navigate("factory/idle/reasons") }, enabled = !busy, modifier = Modifier.weight(1f)) { Text("⚠️ Простой") }
                }
            }

            // The photo card is always shown, but outside a shift it is disabled and says why.
            ShiftActionCard(
                title = "Сделать фото",
                subtitle = if (started) "Обязателен комментарий" else "Сначала начните смену",
                enabled = started && !busy,
                onClick = { navController.navigate("camera") },
            )
            ShiftActionCard(
                title = "Мои фотографии",
                subtitle = "Отправленные фото и решения по ним",
                enabled = true,
                onClick = { navController.navigate("photo_gallery") },
            )
            if (started) {
                Text("Фото смены: ${photos.size}", fontWeight = FontWeight.Medium)
                photos.forEach { photo ->
                    Text("${photo.hourLabel ?: "—"} · ${photo.comment?.takeIf { it.isNotBlank() } ?: "без комментария"} · ${photo.status}", fontSize = 12.sp)
                }
            }
            if (pendingPhotos.isNotEmpty()) {
                Text("Ожидают отправки: ${pendingPhotos.size}", fontWeight = FontWeight.Medium)
            }
            TextButton(onClick = { navController.navigate("shift_history") }) { Text("История смен") }
        }
    }
}

@Composable
private fun ShiftActionCard(title: String, subtitle: String, enabled: Boolean, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick)) {
        Column(Modifier.padding(16.dp)) {
            Text(title, fontWeight = FontWeight.Bold, color = if (enabled) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant)
            Text(subtitle, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** 5 400 000 ms reads "01:30:00". */
private fun formatElapsed(ms: Long): String {
    val s = (ms / 1000).coerceAtLeast(0)
    return "%02d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60)
}
