package alerts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.remote.dto.CuratorAlertItemDto
import app.theme.extendedColors
import com.talvitor.work.presentation.screens.curator.alerts.CuratorAlertsFeedViewModel

/** Route `curator/alerts/feed`: what needs the curator now (no photo for an hour, idle time, rejected photos); an alert opens its user. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CuratorAlertsScreen(navController: NavController, viewModel: CuratorAlertsFeedViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    val colors = extendedColors()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Тревоги") },
                navigationIcon = { IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад") } },
                actions = { IconButton(onClick = { viewModel.loadAlerts() }) { Icon(Icons.Default.Refresh, contentDescription = "Обновить") } },
            )
        },
    ) { insets ->
        Box(modifier = Modifier.fillMaxSize().padding(insets)) {
            val items = state.items.filterIsInstance<CuratorAlertItemDto>()
            LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                state.error?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
                items(items, key = { it.id }) { alert ->
                    val color = when (alert.severity) {
                        "critical" -> MaterialTheme.colorScheme.error
                        "warning" -> colors.warning
                        else -> MaterialTheme.colorScheme.primary
                    }
                    Card(modifier = Modifier.fillMaxWidth().clickable(enabled = alert.actorUserId != null) {
                        navController.navigate("curator/user/${alert.actorUserId}")
                    }) {
                        Column { SiteAlertCard(alert, color) }
                    }
                }
            }
            if (state.loading && items.isEmpty()) CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            else if (!state.loading && items.isEmpty() && state.error == null) Text("Тревог нет", modifier = Modifier.align(Alignment.Center))
        }
    }
}
