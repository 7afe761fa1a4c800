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
import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.theme.ThemeModeLoader
import kotlinx.coroutines.launch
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
    val error by viewModel.error.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(viewModel) { viewModel.messageEvents.collect { snackbarHostState.showSnackbar(it) } }
    LaunchedEffect(error) { error?.let { snackbarHostState.showSnackbar(it) } }
    val message by viewModel.message.collectAsState()
    LaunchedEffect(message) { message?.let { snackbarHostState.showSnackbar(it) } }
    LaunchedEffect(loggedOut) {
        if (loggedOut) navController.navigate("login") { popUpTo(0) { inclusive = true } }
    }
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val prefs = viewModel.prefsManager
    val pushEnabled = remember { mutableStateOf(settings.notificationsEnabled) }
    val notificationsAllowed = remember { mutableStateOf(NotificationManagerCompat.from(context).areNotificationsEnabled()) }
    DisposableEffect(lifecycleOwner) { PowerSaveEffect(lifecycleOwner, context, notificationsAllowed, 0)(this) }
    val showThemeDialog = remember { mutableStateOf(false) }
    val locationGranted = remember {
        mutableStateOf(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
    }
    val aiVisible = remember { mutableStateOf(settings.aiAnalysisVisible) }
    val photosExtra = remember { mutableStateOf(false) }
    val passwordSet = remember { mutableStateOf(prefs.sharedPreferences().getString("app_password_hash", null) != null) }
    val showPasswordForm = remember { mutableStateOf(false) }
    val aboutTaps = remember { mutableIntStateOf(0) }
    val logoutDialog = remember { mutableStateOf(false) }
    val clearing = remember { mutableStateOf(false) }
    val showClearCache = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val content = SettingsScreenContent(
        pushEnabled, notificationsAllowed, context, navController, ThemeModeLoader.themeState.value, showThemeDialog, locationGranted,
        prefs, aiVisible, photosExtra, passwordSet, showPasswordForm, viewModel, aboutTaps, logoutDialog, clearing, showClearCache,
    )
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
    ) { padding -> content(padding) }
    if (logoutDialog.value) {
        AlertDialog(
            onDismissRequest = { logoutDialog.value = false },
            title = { Text("Выход из аккаунта") },
            text = { Text("Вы уверены, что хотите выйти из аккаунта? Вам потребуется снова войти, чтобы использовать приложение.") },
            confirmButton = {
                TextButton(onClick = { logoutDialog.value = false; viewModel.logout() }) { Text("Выйти") }
            },
            dismissButton = { TextButton(onClick = { logoutDialog.value = false }) { Text("Отмена") } },
        )
    }
    if (showThemeDialog.value) {
        AlertDialog(
            onDismissRequest = { showThemeDialog.value = false },
            title = { Text("Тема") },
            text = {
                Column {
                    for ((key, label) in listOf("system" to "Как в системе", "light" to "Светлая", "dark" to "Тёмная")) {
                        Row(
                            Modifier.fillMaxWidth().clickable { viewModel.setThemeMode(key); showThemeDialog.value = false },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            RadioButton(selected = settings.themeMode == key, onClick = { viewModel.setThemeMode(key); showThemeDialog.value = false })
                            Text(label)
                        }
                    }
                }
            },
            confirmButton = { TextButton(onClick = { showThemeDialog.value = false }) { ActionButtonContent.closeButton(this) } },
        )
    }
    if (showPasswordForm.value) {
        val password = remember { mutableStateOf("") }
        val formMessage = remember { mutableStateOf("") }
        val confirm = remember { mutableStateOf("") }
        val submit = remember { SettingsSubmitAction(prefs, viewModel, password, formMessage, confirm, passwordSet, showPasswordForm) }
        AlertDialog(
            onDismissRequest = { showPasswordForm.value = false },
            title = { Text("Пароль приложения") },
            text = {
                Column {
                    OutlinedTextField(password.value, { password.value = it }, label = { Text("Пароль") }, visualTransformation = PasswordVisualTransformation(), singleLine = true)
                    OutlinedTextField(confirm.value, { confirm.value = it }, label = { Text("Повторите пароль") }, visualTransformation = PasswordVisualTransformation(), singleLine = true)
                    if (formMessage.value.isNotEmpty()) Text(formMessage.value, color = MaterialTheme.colorScheme.error)
                }
            },
            confirmButton = {
                TextButton(onClick = { submit.invoke() }) {
                    ActionButtonContent.saveButton(this)
                }
            },
            dismissButton = { TextButton(onClick = { showPasswordForm.value = false }) { ActionButtonContent.cancelButton(this) } },
        )
    }
    if (showClearCache.value) {
        AlertDialog(
            onDismissRequest = { showClearCache.value = false },
            title = { Text("Очистить кэш?") },
            confirmButton = {
                TextButton(onClick = {
                    showClearCache.value = false
                    clearing.value = true
                    @Suppress("UNCHECKED_CAST")
                    scope.launch(block = ClearCacheAction(context.applicationContext, viewModel, clearing as MutableState<Any?>))
                }) { ActionButtonContent.clearButton(this) }
            },
            dismissButton = { TextButton(onClick = { showClearCache.value = false }) { ActionButtonContent.cancelTextButton(this) } },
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
internal fun SwitchItem(title: String, subtitle: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().clickable { onChange(!checked) }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.Medium)
            Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
        Switch(checked = checked, onCheckedChange = onChange)
    }
}

@Composable
internal fun LinkItem(title: String, subtitle: String?, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(title, fontWeight = FontWeight.Medium)
        subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
}
