package app.messenger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.work.repository.MessengerSettingsPatch
import com.talvitor.work.presentation.screens.messenger.MessengerSettingsViewModel

/** The messenger's settings screen. */
object MessengerSettingsComponents {
    /**
     * Route `messenger/settings`: who may write to the user (everyone, or through a request),
     * the notification switches, and the way to the waiting message requests.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun MessengerSettingsScreen(onBack: () -> Unit, onOpenRequests: () -> Unit, viewModel: MessengerSettingsViewModel) {
        val state by viewModel.uiState.collectAsState()
        val s = state.settings
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("Настройки мессенджера") },
                    navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад") } },
                )
            },
        ) { padding ->
            Column(modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
                (state.error ?: state.info)?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp)) }
                Text("Кто может мне писать", fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(start = 16.dp, top = 16.dp))
                Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                    FilterChip(selected = s.privacy != "requests", onClick = { viewModel.update(MessengerSettingsPatch(privacy = "everyone")) }, label = { Text("Все") })
                    FilterChip(selected = s.privacy == "requests", onClick = { viewModel.update(MessengerSettingsPatch(privacy = "requests")) },
                        label = { Text("Через запрос") }, modifier = Modifier.padding(start = 8.dp))
                }
                HorizontalDivider()
                SwitchRow("Уведомления", s.notificationsEnabled, !state.isSaving) { viewModel.update(MessengerSettingsPatch(notificationsEnabled = it)) }
                SwitchRow("Показывать текст сообщения", s.preview, !state.isSaving) { viewModel.update(MessengerSettingsPatch(preview = it)) }
                SwitchRow("Звук", s.sound, !state.isSaving) { viewModel.update(MessengerSettingsPatch(sound = it)) }
                SwitchRow("Только упоминания", s.onlyMentions, !state.isSaving) { viewModel.update(MessengerSettingsPatch(onlyMentions = it)) }
                SwitchRow("Отчёты о прочтении", s.readReceipts, !state.isSaving) { viewModel.update(MessengerSettingsPatch(readReceipts = it)) }
                HorizontalDivider()
                Row(
                    modifier = Modifier.fillMaxWidth().clickable(onClick = onOpenRequests).padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text("Запросы на переписку", modifier = Modifier.weight(1f))
                    if (state.pendingRequests > 0) Text(state.pendingRequests.toString(), color = MessengerAccent, fontWeight = FontWeight.Bold)
                }
            }
        }
    }

    /** A switch row with a hint under its title; tapping the switch calls [onClick]. */
    @Composable
    fun SwitchRow(title: String, subtitle: String, checked: Boolean, enabled: Boolean, onClick: () -> Unit) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(title, fontSize = 15.5.sp)
                Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
            }
            Switch(checked = checked, onCheckedChange = { onClick() }, enabled = enabled)
        }
    }

    @Composable
    fun Divider() = app.messenger.ui.Divider()

    @Composable
    fun Caption(text: String) = app.messenger.ui.Caption(text)

    @Composable
    private fun SwitchRow(label: String, checked: Boolean, enabled: Boolean, onChange: (Boolean) -> Unit) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, modifier = Modifier.weight(1f), fontSize = 15.sp)
            Switch(checked = checked, onCheckedChange = onChange, enabled = enabled)
        }
    }
}
