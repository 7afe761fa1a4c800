package app.navigation2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.outlined.CloudUpload
import androidx.compose.material.icons.outlined.ConfirmationNumber
import androidx.compose.material.icons.outlined.Forum
import androidx.compose.material.icons.outlined.Handyman
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.ui.buttons.NavigateOnClick
import coil.compose.AsyncImage
import com.talvitor.work.data.models.UserRole
import com.talvitor.work.presentation.components.BrandRoleSwitcherViewModel
import com.talvitor.work.presentation.screens.profile.ProfileViewModel

/**
 * The profile (route "profile"): avatar, name, phone, role and balance, the menu cards of the user's
 * screens (ProfileCardContent and SettingsCardContent, through app.navigation.NavigationAction 3-10),
 * and signing out.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(
    navController: NavController,
    viewModel: ProfileViewModel = hiltViewModel(),
    rolesViewModel: BrandRoleSwitcherViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    val message = viewModel.message.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // The first-commit init effect: the profile load launched in the view model's scope.
    LaunchedEffect(viewModel, block = ProfileInitLambda(viewModel, null).asEffect())
    LaunchedEffect(message.value) { profileStateEffect(message, snackbarHostState, viewModel) }
    // Signing out opens the login screen with nothing behind it.
    LaunchedEffect(viewModel) { ProfileEffectCollector(viewModel, navController).collectEffects() }
    // The held roles for the role row; "Переключить роль" opens the role switch (role_select_v2).
    val rolesState = remember { mutableStateOf(rolesViewModel.state.value) }
    val switchRole = remember { mutableStateOf(false) }
    LaunchedEffect(rolesViewModel) { rolesViewModel.state.collect { rolesState.value = it } }
    LaunchedEffect(switchRole.value) {
        if (switchRole.value) {
            switchRole.value = false
            navController.navigate("role_select_v2")
        }
    }
    Scaffold(topBar = { TopAppBar(title = { Text("Профиль") }) }, snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)) {
            val state = uiState.value
            Row(verticalAlignment = Alignment.CenterVertically) {
                Avatar(state.avatarUrl)
                Spacer(Modifier.width(16.dp))
                Column {
                    Text(state.fullName, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
                    Text(state.phone, style = MaterialTheme.typography.bodyMedium)
                    if (state.email.isNotEmpty()) Text(state.email, style = MaterialTheme.typography.bodyMedium)
                    Text("Баланс: ${"%.2f".format(state.balance)} ₽", style = MaterialTheme.typography.bodySmall)
                }
            }
            Spacer(Modifier.height(16.dp))
            // The first card: edit the profile, switch the role (several roles), join a team (installer).
            val role = UserRole.entries.firstOrNull { it.name == state.role }
            Card(Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.large) {
                if (role != null) ProfileCardContent(role, navController, rolesState, switchRole)
            }
            Spacer(Modifier.height(16.dp))
            // The second card: notifications, settings, wallet, shift history, tools, support.
            Card(Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.large) {
                SettingsCardContent(navController)
            }
            Spacer(Modifier.height(16.dp))
            // Entries no first-commit menu holds, titled as their screens are: the offline queue (opened
            // as the installer's menu action 0 opens it, NavigateOnClick), the support tickets, the
            // chat with the support, and a tool request to the installer's foreman.
            Card(Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.large) {
                ProfileMenuItem("Очередь отправки", Icons.Outlined.CloudUpload, NavigateOnClick({}, navController, 0))
                ProfileMenuItem("Тикеты поддержки", Icons.Outlined.ConfirmationNumber) { navController.navigate("support") }
                ProfileMenuItem("Чат с поддержкой", Icons.Outlined.Forum) { navController.navigate("chat") }
                state.foremanId?.takeIf { role == UserRole.INSTALLER }?.let { foremanId ->
                    ProfileMenuItem("Запрос инструмента", Icons.Outlined.Handyman) { navController.navigate("request_tool/$foremanId") }
                }
            }
            Spacer(Modifier.height(16.dp))
            OutlinedButton(onClick = { viewModel.logout() }, modifier = Modifier.fillMaxWidth()) { Text("Выйти") }
        }
    }
}

/**
 * The profile editor (route "edit_profile"): full name and e-mail, and a new avatar picked from
 * the device's images. After a saved edit the editor closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditProfileScreen(navController: NavController, viewModel: ProfileViewModel = hiltViewModel()) {
    val uiState = viewModel.uiState.collectAsState()
    val message = viewModel.message.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val tempFullName = remember { mutableStateOf(uiState.value.fullName) }
    val tempEmail = remember { mutableStateOf(uiState.value.email) }
    LaunchedEffect(viewModel, block = ProfileInitLambda(viewModel, null).asEffect())
    // Copies the loaded name and e-mail into the fields (text typed but not saved is replaced).
    LaunchedEffect(uiState.value.fullName, uiState.value.email, block = ProfileStateSyncLambda(uiState, tempFullName, tempEmail, null).asEffect())
    LaunchedEffect(message.value) { profileStateEffect(message, snackbarHostState, viewModel) }
    // Leaves the screen after a successful update, clearing the flag first so it happens once.
    LaunchedEffect(uiState.value.updateSuccess) {
        if (uiState.value.updateSuccess) {
            viewModel.mutableProfile.value = viewModel.mutableProfile.value.copy(updateSuccess = false)
            navController.popBackStack()
        }
    }
    val pickImage = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewModel.uploadAvatar(uri)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Редактировать профиль") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад") }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Avatar(uiState.value.avatarUrl)
            OutlinedButton(onClick = { pickImage.launch("image/*") }, enabled = !uiState.value.isLoading) { Text("Сменить фото") }
            OutlinedTextField(
                value = tempFullName.value, onValueChange = { tempFullName.value = it },
                label = { Text("ФИО") }, singleLine = true, modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = tempEmail.value, onValueChange = { tempEmail.value = it },
                label = { Text("Email") }, singleLine = true, modifier = Modifier.fillMaxWidth(),
            )
            Button(
                onClick = { viewModel.updateProfile(tempFullName.value.trim(), tempEmail.value.trim()) },
                enabled = !uiState.value.isLoading && tempFullName.value.isNotBlank(),
                modifier = Modifier.fillMaxWidth(),
            ) {
                if (uiState.value.isLoading) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp) else Text("Сохранить")
            }
        }
    }
}

@Composable
private fun Avatar(url: String?) {
    val modifier = Modifier.size(72.dp).clip(CircleShape)
    if (url != null) {
        AsyncImage(model = url, contentDescription = "Фото профиля", modifier = modifier)
    } else {
        Icon(Icons.Filled.Person, "Фото профиля", modifier)
    }
}

/** A first-commit effect body (a two-argument SuspendLambda: scope, continuation) as LaunchedEffect's block. */
@Suppress("UNCHECKED_CAST")
internal fun Any.asEffect(): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    this as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
