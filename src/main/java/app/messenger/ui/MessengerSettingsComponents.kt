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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
        val uiState = viewModel.uiState.collectAsState()
        val state by uiState
        val s = state.settings
        // The first-commit card reads the state through a MutableState.
        val settingsState = remember { mutableStateOf(state) }
        settingsState.value = state
        Scaffold(
            topBar = { SettingsHeader(onBack, uiState) },
        ) { padding ->
            Column(modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
                (state.error ?: state.info)?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp)) }
                SettingsCardContent2(onOpenRequests, settingsState, viewModel)
                HorizontalDivider()
                SwitchRow("Уведомления", s.notificationsEnabled, !state.isSaving) { viewModel.update(MessengerSettingsPatch(notificationsEnabled = it)) }
                SwitchRow("Показывать текст сообщения", s.preview, !state.isSaving) { viewModel.update(MessengerSettingsPatch(preview = it)) }
                SwitchRow("Звук", s.sound, !state.isSaving) { viewModel.update(MessengerSettingsPatch(sound = it)) }
                SwitchRow("Только упоминания", s.onlyMentions, !state.isSaving) { viewModel.update(MessengerSettingsPatch(onlyMentions = it)) }
                SwitchRow("Отчёты о прочтении", s.readReceipts, !state.isSaving) { viewModel.update(MessengerSettingsPatch(readReceipts = it)) }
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
