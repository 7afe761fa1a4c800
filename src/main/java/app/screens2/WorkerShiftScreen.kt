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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.PaddingValues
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
 * Off a break the first-commit ShiftScreenContent draws it, under the shift's photos.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WorkerShiftScreen(navController: NavController, viewModel: WorkerShiftViewModel = hiltViewModel()) {
    val shiftState = viewModel.activeShift.collectAsState()
    val shift = shiftState.value
    val pause by viewModel.activePause.collectAsState()
    val elapsed by viewModel.elapsedMs.collectAsState()
    val busyState = viewModel.isBusy.collectAsState()
    val busy = busyState.value
    val error by viewModel.error.collectAsState()
    val facility by viewModel.selectedFacilityName.collectAsState()
    val photos by viewModel.shiftPhotos.collectAsState()
    val taskError = viewModel.selectedFacilityState.collectAsState()
    val selectedTasks = viewModel.selectedItemIds.collectAsState()
    val finished = remember { mutableStateOf(false) }
    val navigator = remember(navController) { FacilityNavigator(navController) }
    val started = shift != null
    // Again each time the tab is shown (back from the camera) and when the shift changes.
    LaunchedEffect(shift?.id) { viewModel.loadPhotos() }

    Scaffold(topBar = { TopAppBar(title = { Text(facility ?: "Смена") }) }) { padding ->
        val running = pause
        if (started && running != null) {
            // A running break or idle period: what it is, and the way back to work.
            Column(
                modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text("Смена идёт", fontWeight = FontWeight.Bold, fontSize = 18.sp)
                Text(formatElapsed(elapsed), fontSize = 28.sp, fontWeight = FontWeight.Bold)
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
                if (busy) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        } else {
            Column(modifier = Modifier.padding(padding).fillMaxSize()) {
                error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) }
                if (started && photos.isNotEmpty()) {
                    Column(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
                        Text("Фото смены: ${photos.size}", fontWeight = FontWeight.Medium)
                        photos.forEach { photo ->
                            Text("${photo.hourLabel ?: "—"} · ${photo.comment?.takeIf { it.isNotBlank() } ?: "без комментария"} · ${photo.status}", fontSize = 12.sp)
                        }
                    }
                }
                ShiftScreenContent(
                    viewModel = viewModel,
                    commentRequired = started,
                    photoGraph = null,
                    shiftState = shiftState,
                    isSaving = busyState,
                    isFinished = finished,
                    navigator = navigator,
                    errorMessage = taskError,
                    selectedTaskIds = selectedTasks,
                    padding = PaddingValues(0.dp),
                )
            }
        }
    }
}

/** 5 400 000 ms reads "01:30:00". */
private fun formatElapsed(ms: Long): String {
    val s = (ms / 1000).coerceAtLeast(0)
    return "%02d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60)
}
