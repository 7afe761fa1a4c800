package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.settings.SettingsViewModel

/**
 * The settings screen (route "settings"): push notifications, messenger, theme, photos, reports,
 * password, about, and signing out. After signing out the login screen opens with nothing behind it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(navController: NavController, viewModel: SettingsViewModel = hiltViewModel()) {
    val settings by viewModel.settings.collectAsState()
    val loggedOut by viewModel.loggedOut.collectAsState()
    val loggingOut by viewModel.isLoggingOut.collectAsState()
    val error by viewModel.error.collectAsState()
    var showLogoutDialog by remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(viewModel) { viewModel.messageEvents.collect { snackbarHostState.showSnackbar(it) } }
    LaunchedEffect(error) { error?.let { snackbarHostState.showSnackbar(it) } }
    val message by viewModel.message.collectAsState()
    LaunchedEffect(message) { message?.let { snackbarHostState.showSnackbar(it) } }
    LaunchedEffect(loggedOut) {
        if (loggedOut) navController.navigate("login") { popUpTo(0) { inclusive = true } }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Настройки") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад") }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)) {
            SettingsSection("Уведомления") {
                SwitchItem("Push-уведомления", "Показывать уведомления на устройстве", settings.notificationsEnabled) {
                    viewModel.setNotificationsEnabled(it)
                }
            }
            SettingsSection("Мессенджер") {
                LinkItem("Мессенджер", "Уведомления, звуки, беззвучные чаты") { navController.navigate("messenger/settings") }
            }
            SettingsSection("Внешний вид") {
                Text("Тема", Modifier.padding(start = 16.dp, top = 12.dp), fontWeight = FontWeight.Medium)
                for ((key, label) in listOf("system" to "Как в системе", "light" to "Светлая", "dark" to "Тёмная")) {
                    Row(
                        Modifier.fillMaxWidth().clickable { viewModel.setThemeMode(key) }.padding(horizontal = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = settings.themeMode == key, onClick = { viewModel.setThemeMode(key) })
                        Text(label)
                    }
                }
            }
            SettingsSection("Фотографии") {
                SwitchItem("AI-анализ фото", "Показывать результаты анализа на фотографиях", settings.aiAnalysisVisible) {
                    viewModel.setAiAnalysisVisible(it)
                }
            }
            SettingsSection("Отчеты") {
                LinkItem("Отчеты по сменам", "Формирование отчетов в Excel и PDF") { navController.navigate("reports") }
            }
            SettingsSection("Безопасность") {
                LinkItem("Сменить пароль", "Изменить пароль для входа") { navController.navigate("change_password") }
            }
            SettingsSection("О приложении") {
                LinkItem("О приложении", null) { navController.navigate("about") }
                HorizontalDivider()
                LinkItem("Debug Settings", null) { navController.navigate("debug_settings") }
            }
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer),
            ) {
                LinkItem("Выход из аккаунта", null) { if (!loggingOut) showLogoutDialog = true }
            }
        }
    }
    if (showLogoutDialog) {
        AlertDialog(
            onDismissRequest = { showLogoutDialog = false },
            title = { Text("Выход из аккаунта") },
            text = { Text("Вы уверены, что хотите выйти из аккаунта? Вам потребуется снова войти, чтобы использовать приложение.") },
            confirmButton = {
                TextButton(onClick = { showLogoutDialog = false; viewModel.logout() }) { Text("Выйти") }
            },
            dismissButton = { TextButton(onClick = { showLogoutDialog = false }) { Text("Отмена") } },
        )
    }
}

@Composable
private fun SettingsSection(title: String, content: @Composable () -> Unit) {
    Text(title, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
    Spacer(Modifier.height(6.dp))
    Card(Modifier.fillMaxWidth()) { content() }
    Spacer(Modifier.height(14.dp))
}

@Composable
private fun SwitchItem(title: String, subtitle: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().clickable { onChange(!checked) }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.Medium)
            Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
        Switch(checked = checked, onCheckedChange = onChange)
    }
}

@Composable
private fun LinkItem(title: String, subtitle: String?, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(title, fontWeight = FontWeight.Medium)
        subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
}
