package app.sync

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talvitor.work.data.local.database.entities.PendingActionEntity
import com.talvitor.work.presentation.screens.offline.PendingActionsViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The offline queue: the actions taken without a connection that wait to be sent, each with its
 * time and a retry and remove button; "all sent" when the queue is empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PendingActionsScreen(navController: NavController, viewModel: PendingActionsViewModel = hiltViewModel()) {
    val actions by viewModel.pendingState.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Очередь отправки") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
                    }
                },
            )
        },
    ) { padding ->
        if (actions.isEmpty()) {
            Box(Modifier.padding(padding).fillMaxSize().padding(32.dp), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("✅", fontSize = 64.sp)
                    Spacer(Modifier.height(12.dp))
                    Text(text = "Всё отправлено", fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.height(8.dp))
                    Text(text = "Все ваши действия успешно дошли до сервера", fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center)
                    Spacer(Modifier.height(24.dp))
                    Text(text = viewModel.getPhotoStorageSummary(), fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        } else {
            Column(Modifier.padding(padding).fillMaxSize()) {
                Card(Modifier.fillMaxWidth().padding(16.dp), colors = CardDefaults.cardColors(containerColor = Color(0xFFFEF3C7))) {
                    Column(Modifier.padding(14.dp)) {
                        Text(text = "${actions.size} действий ждут отправки", color = Color(0xFF92400E), fontWeight = FontWeight.Bold)
                        Text(text = viewModel.getPhotoStorageSummary(), color = Color(0xFFB45309), fontSize = 11.sp)
                    }
                }
                LazyColumn(contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(actions, key = { it.id }) { action -> PendingActionRow(action, viewModel) }
                }
            }
        }
    }
}

@Composable
private fun PendingActionRow(action: PendingActionEntity, viewModel: PendingActionsViewModel) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text(actionTitle(action.actionType), fontWeight = FontWeight.Medium)
            Text(
                SimpleDateFormat("d MMMM, HH:mm", Locale("ru")).format(Date(action.createdAt)) +
                    (action.lastError?.let { " · $it" } ?: ""),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Row {
                TextButton(onClick = { viewModel.retryAction(action.id) }) { Text("Повторить") }
                TextButton(onClick = { viewModel.removeAction(action.id) }) { Text("Удалить") }
            }
        }
    }
}

private fun actionTitle(type: String): String = when (type) {
    "StartShift" -> "Начало смены"
    "FinishShift" -> "Завершение смены"
    "StartPause" -> "Начало паузы"
    "EndPause" -> "Конец паузы"
    "StartIdle" -> "Начало простоя"
    "EndIdle" -> "Конец простоя"
    "UploadPhoto" -> "Фото"
    else -> type
}
