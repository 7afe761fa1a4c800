package app.notifications

import androidx.compose.material.icons.filled.Groups
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.remote.dto.NotificationDto
import app.tools.ui.ToolsUiHelpers
import com.talvitor.work.presentation.screens.notifications.NotificationsViewModel

/**
 * The notifications inbox (route "notifications"): the list from the server, newest first. Tapping
 * an unread one marks it read and the count in the title drops; "Прочитать всё" marks all. A tap
 * also opens the route the notification's data names (as a tapped push does).
 */
object NotificationsScreen {
    /** People, a group (a new group conversation; a kit's team size). */
    fun getGroupsIcon(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.Groups

    @get:JvmName("groupsIconValue")
    val groupsIcon: androidx.compose.ui.graphics.vector.ImageVector get() = getGroupsIcon()

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(navController: NavController) {
        val viewModel: NotificationsViewModel = hiltViewModel()
        val state by viewModel.uiState.collectAsState()
        LaunchedEffect(Unit) { viewModel.refreshNotifications() }
        Scaffold(topBar = {
            TopAppBar(
                title = { Text(if (state.unreadCount > 0) "Уведомления, непрочитанных ${state.unreadCount}" else "Уведомления") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }, content = BackButtonLambda.back)
                },
                actions = {
                    // The button appears only while unreadCount is above zero.
                    if (state.unreadCount > 0) {
                        IconButton(onClick = { viewModel.markAllRead() }, content = BackButtonLambda.readAll)
                    }
                },
            )
        }) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                when {
                    state.loading && state.notifications.isEmpty() -> LazyColumn { item(content = RetryButtonLambda.loadingItem) }
                    state.error != null && state.notifications.isEmpty() -> Column(
                        Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(state.error?.message ?: "Ошибка загрузки уведомлений")
                        TextButton(onClick = { viewModel.refreshNotifications() }, content = RetryButtonLambda.retryLabel)
                    }
                    state.notifications.isEmpty() -> Text("Нет уведомлений", Modifier.align(Alignment.Center))
                    else -> LazyColumn(Modifier.fillMaxSize()) {
                        items(state.notifications, key = { it.id }) { notification ->
                            NotificationRow(notification) {
                                viewModel.markRead(notification.id)
                                // Opens the route the notification names, as a tapped push does.
                                val route = ToolsUiHelpers.resolveNavRoute(
                                    { notification.data["type"] ?: notification.type }, { notification.data["route"] }, viewModel.currentRole(),
                                )
                                if (route != null && route != "notifications") navController.navigate(route)
                            }
                            HorizontalDivider()
                        }
                        if (state.isLoadingMore) item(content = RetryButtonLambda.loadingItem)
                    }
                }
            }
        }
    }

    @Composable
    private fun NotificationRow(notification: NotificationDto, onClick: () -> Unit) {
        val unread = notification.readAt == null
        Column(
            Modifier.fillMaxWidth()
                .then(if (unread) Modifier.background(MaterialTheme.colorScheme.primary.copy(alpha = 0.08f)) else Modifier)
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            Text(notification.title ?: "", fontWeight = if (unread) FontWeight.Bold else FontWeight.Normal)
            notification.body?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        }
    }
}
