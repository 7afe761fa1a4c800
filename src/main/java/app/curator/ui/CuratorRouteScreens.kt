package app.curator.ui

import curator.userdetail.UserDetailContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talvitor.work.data.models.UserRole
import com.talvitor.work.data.remote.dto.curator.CuratorDashboardDto
import com.talvitor.work.presentation.screens.curator.CuratorViewModel
import com.talvitor.work.presentation.screens.curator.userdetail.CuratorUserDetailViewModel
import com.talvitor.work.presentation.screens.curator.search.CuratorSearchViewModel
import kotlinx.coroutines.launch

/** The curator's sections, opened from the dashboard's top row: label and route. */
val curatorSections = listOf(
    "Поиск" to "curator/search",
    "Тревоги" to "curator/alerts/feed",
    "Очередь фото" to "curator/photo-queue",
    "Все фото" to "curator/photos",
    "Аналитика" to "curator/analytics",
    "Вопросы" to "curator/insights",
    "AI Dashboard" to "curator/ai-dashboard",
    "AI-поиск фото" to "curator/ai-photo-search-ui",
    "Отчёты" to "reports",
    "Чаты" to "curator/chats",
    "Тикеты поддержки" to "curator/support",
    "Мессенджер" to "messenger/hub",
)

/** Route `curator_main`: the live dashboard, the sections, and the photos waiting for review ([CuratorScreen]). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CuratorMainScreen(navController: NavController, viewModel: CuratorViewModel = hiltViewModel()) {
    val dashboard by viewModel.dashboardFlow.collectAsState()
    val selectedPhoto by viewModel.selectedPhotoFlow.collectAsState()
    val error by viewModel.lastErrorFlow.collectAsState()
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Куратор · ${viewModel.userName}") },
                actions = { IconButton(onClick = { scope.launch { viewModel.refresh() } }) { Icon(Icons.Default.Refresh, contentDescription = "Обновить") } },
            )
        },
    ) { insets ->
        Column(modifier = Modifier.fillMaxSize().padding(insets)) {
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                curatorSections.forEach { (label, route) -> AssistChip(onClick = { navController.navigate(route) }, label = { Text(label) }) }
            }
            DashboardCounts(dashboard)
            error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(horizontal = 16.dp)) }
            Text("Фото на проверке", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(horizontal = 16.dp))
            Box(modifier = Modifier.weight(1f)) {
                CuratorScreen(viewModel, navController) { userId -> navController.navigate("curator/user/$userId") }
            }
        }
    }
    selectedPhoto?.let { photo ->
        RejectReasonDialog(
            title = "Отклонить фото ${photo.userName ?: ""} ${photo.hourLabel ?: ""}".trim(),
            onDismiss = { viewModel.dismissReject() },
            onConfirm = { viewModel.rejectSelected(it) },
        )
    }
}

@Composable
private fun DashboardCounts(dashboard: CuratorDashboardDto) {
    val counts = listOf(
        "На смене" to dashboard.onShift,
        "Простой" to (dashboard.idleNow ?: 0),
        "Ждут проверки" to dashboard.pendingPhotos,
        "Одобрено сегодня" to dashboard.approvedToday,
        "Отклонено сегодня" to dashboard.rejectedToday,
        "Пользователей" to dashboard.usersTotal,
    )
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        counts.chunked(3).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { (label, value) ->
                    Card(modifier = Modifier.weight(1f)) {
                        Column(modifier = Modifier.padding(8.dp)) {
                            Text("$value", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
                            Text(label, style = MaterialTheme.typography.labelSmall)
                        }
                    }
                }
            }
        }
    }
}

/** Asks the reason a photo is rejected; the reason may not be blank. */
@Composable
fun RejectReasonDialog(title: String, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    var reason by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { OutlinedTextField(value = reason, onValueChange = { reason = it }, label = { Text("Причина отклонения") }) },
        confirmButton = { TextButton(onClick = { onConfirm(reason.trim()) }, enabled = reason.isNotBlank()) { Text("Отклонить") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Отмена") } },
    )
}

/** Route `curator/user/{userId}`: a user's profile; the curator changes the role, sets a password, opens the shifts or deletes the user. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CuratorUserDetailScreen(navController: NavController, userId: String, viewModel: CuratorUserDetailViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    LaunchedEffect(userId) { viewModel.load(userId) }
    LaunchedEffect(state.navigateBack) { if (state.navigateBack) navController.popBackStack() }
    val user = state.userDetail
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(user?.name ?: "Пользователь") },
                navigationIcon = { IconButton(onClick = { navController.popBackStack() }) { UserDetailContent.backButton() } },
            )
        },
    ) { insets ->
        Box(modifier = Modifier.fillMaxSize().padding(insets)) {
            if (user == null) {
                if (state.isLoading) CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                else Text(state.error ?: "Пользователь не найден", modifier = Modifier.align(Alignment.Center))
                return@Box
            }
            LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                item {
                    Card(modifier = Modifier.fillMaxWidth()) {
                        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            Text(user.name ?: "", style = MaterialTheme.typography.titleLarge)
                            Text(user.phone ?: "")
                            Text("Роль: ${roleTitle(user.role)}")
                            Text(if (user.effectivelyOnShift) "На смене" else "Не на смене")
                            Text("Смен: ${user.shiftsCount} · Фото: ${user.photosCount} (одобрено ${user.approvedCount}, отклонено ${user.rejectedCount})")
                        }
                    }
                }
                state.successMessage?.let { item { Text(it, color = MaterialTheme.colorScheme.primary) } }
                state.error?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
                item {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedButton(onClick = { viewModel.showRoleDialog(true) }, modifier = Modifier.fillMaxWidth()) { Text("Сменить роль") }
                        OutlinedButton(onClick = { viewModel.showPasswordDialog(true) }, modifier = Modifier.fillMaxWidth()) { Text("Задать пароль") }
                        OutlinedButton(
                            onClick = { navController.navigate("curator/shift_admin/${user.id}?name=${android.net.Uri.encode(user.name ?: "")}") },
                            modifier = Modifier.fillMaxWidth(),
                        ) { Text("Смены пользователя") }
                        OutlinedButton(onClick = { viewModel.showDeleteDialog(true) }, modifier = Modifier.fillMaxWidth()) {
                            Text("Удалить пользователя", color = MaterialTheme.colorScheme.error)
                        }
                    }
                }
                val history = state.history.orEmpty()
                if (history.isNotEmpty()) {
                    item { Text("История ролей", style = MaterialTheme.typography.titleMedium) }
                    items(history, key = { it.id }) { h ->
                        Text("${roleTitle(h.oldRole)} → ${roleTitle(h.newRole)} · ${h.changedByName ?: ""} ${h.changedAt?.take(16)?.replace("T", " ") ?: ""}")
                    }
                }
                if (state.hasPhotos) {
                    item { Text("Фото", style = MaterialTheme.typography.titleMedium) }
                    items(state.photos, key = { it.id }) { p ->
                        Text("${p.hourLabel ?: ""} ${p.comment ?: ""} — ${photoStatusTitle(p.status)}${p.rejectReason?.let { ": $it" } ?: ""}")
                    }
                }
            }
        }
    }
    if (state.showRoleDialog && user != null) {
        var role by remember { mutableStateOf(user.role) }
        AlertDialog(
            onDismissRequest = { viewModel.showRoleDialog(false) },
            title = { UserDetailContent.changeRoleLabel() },
            text = {
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    UserRole.entries.forEach { r ->
                        val wire = r.name.lowercase()
                        Row(
                            modifier = Modifier.fillMaxWidth().selectable(selected = role == wire, onClick = { role = wire }),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            RadioButton(selected = role == wire, onClick = { role = wire })
                            Text(r.title)
                        }
                    }
                }
            },
            confirmButton = { TextButton(onClick = { role?.let { viewModel.changeRole(user.id, it) } }) { Text("Сохранить") } },
            dismissButton = { TextButton(onClick = { viewModel.showRoleDialog(false) }) { Text("Отмена") } },
        )
    }
    if (state.showPasswordDialog && user != null) {
        var password by remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { viewModel.showPasswordDialog(false) },
            title = { Text("Новый пароль") },
            text = { OutlinedTextField(value = password, onValueChange = { password = it }, label = { Text("Пароль (от 6 символов)") }) },
            confirmButton = { TextButton(onClick = { viewModel.setPassword(user.id, password) }, enabled = password.length >= 6) { Text("Установить") } },
            dismissButton = { TextButton(onClick = { viewModel.showPasswordDialog(false) }) { Text("Отмена") } },
        )
    }
    if (state.showDeleteDialog && user != null) {
        AlertDialog(
            onDismissRequest = { viewModel.showDeleteDialog(false) },
            icon = { UserDetailContent.roleHeaderLayout() },
            title = { UserDetailContent.deleteUserLabel() },
            text = { Text("Пользователь больше не сможет войти.") },
            confirmButton = { TextButton(onClick = { viewModel.deleteUser(user.id) }) { Text("Удалить") } },
            dismissButton = { TextButton(onClick = { viewModel.showDeleteDialog(false) }) { Text("Отмена") } },
        )
    }
}

/** The role's title ("Монтажник") for its wire name ("installer"). */
fun roleTitle(wire: String?): String = UserRole.entries.firstOrNull { it.name.equals(wire, ignoreCase = true) }?.title ?: (wire ?: "—")

/** The review status as the curator reads it. */
fun photoStatusTitle(status: String?): String = when (status) {
    "approved" -> "Одобрено"
    "rejected" -> "Отклонено"
    "pending", "uploaded", null -> "На проверке"
    else -> status
}

/** Route `curator/search`: users, site objects and support messages by name, phone or text; a user opens the profile. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CuratorSearchRouteScreen(navController: NavController, viewModel: CuratorSearchViewModel = hiltViewModel()) {
    val query by viewModel.query.collectAsState()
    val results by viewModel.results.collectAsState()
    val searching by viewModel.searching.collectAsState()
    val message by viewModel.message.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Поиск") },
                navigationIcon = { IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад") } },
            )
        },
    ) { insets ->
        Column(modifier = Modifier.fillMaxSize().padding(insets).padding(horizontal = 16.dp)) {
            OutlinedTextField(
                value = query, onValueChange = viewModel::onQueryChange, singleLine = true,
                label = { Text("Поиск по имени или телефону") }, modifier = Modifier.fillMaxWidth(),
            )
            if (searching) CircularProgressIndicator(modifier = Modifier.padding(8.dp))
            message?.let { Text(it, modifier = Modifier.padding(vertical = 8.dp)) }
            LazyColumn(verticalArrangement = Arrangement.spacedBy(4.dp), contentPadding = PaddingValues(vertical = 8.dp)) {
                // The fixed shortcuts to the curator's screens, filtered by title while typing.
                items(search.shortcutsFor(query), key = { "shortcut:" + it.route }) { search.SearchShortcutRow(it, navController) }
                items(results, key = { it.kind + it.id + it.title }) { r ->
                    val kindTitle = when (r.kind) { "user" -> "Пользователь"; "object" -> "Объект"; else -> "Сообщение" }
                    Card(modifier = Modifier.fillMaxWidth().clickable {
                        when (r.kind) {
                            "user" -> navController.navigate("curator/user/${r.id}")
                            "message" -> navController.navigate("curator/chat/${r.id}")
                        }
                    }) {
                        Column(modifier = Modifier.padding(12.dp)) {
                            Text(r.title, style = MaterialTheme.typography.titleSmall)
                            Text(listOfNotNull(kindTitle, r.subtitle?.takeIf { it.isNotBlank() }).joinToString(" · "), style = MaterialTheme.typography.labelSmall)
                        }
                    }
                }
            }
        }
    }
}
