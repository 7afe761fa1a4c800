package app.foreman.installerdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talvitor.work.data.remote.dto.team.ForemanPhotoDto
import com.talvitor.work.data.remote.dto.team.InstallerShiftDto
import com.talvitor.work.presentation.screens.foreman.installerdetail.InstallerDetailViewModel
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Route `foreman/installer/{installerId}`: an installer of the foreman's team, his photos and shifts. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InstallerDetailScreen(
    navController: NavController,
    installerId: String,
    viewModel: InstallerDetailViewModel = hiltViewModel(),
) {
    LaunchedEffect(installerId) { viewModel.loadInstallerDetail(installerId) }
    val uiState = viewModel._state.collectAsState()
    val selectedTab = remember { mutableIntStateOf(0) }
    val snackbarHostState = remember { SnackbarHostState() }
    Scaffold(
        topBar = {
            Column {
                TopAppBar(
                    title = { Text(uiState.value.detail?.member?.displayName() ?: "Монтажник") },
                    navigationIcon = { IconButton(onClick = { navController.popBackStack() }) { ForemanTitles.backButton() } },
                )
                TabRow(selectedTabIndex = selectedTab.intValue) {
                    Tab(selected = selectedTab.intValue == 0, onClick = { selectedTab.intValue = 0 }, text = { Text("Фото") })
                    Tab(selected = selectedTab.intValue == 1, onClick = { selectedTab.intValue = 1 }, text = { Text("Смены") })
                }
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        InstallerDetailContent(padding, uiState, viewModel, installerId, selectedTab)
    }
}

/** One photo of the installer: its status and the comment on it. */
@Composable
fun InstallerPhotoCard(photo: ForemanPhotoDto) {
    Card(shape = RoundedCornerShape(12.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text(
                text = when (photo.status) {
                    "approved" -> "Принято"
                    "rejected" -> "Отклонено"
                    else -> "На проверке"
                },
                style = MaterialTheme.typography.bodyMedium,
            )
            photo.comment?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
    }
}

/** One shift of the installer. */
@Composable
fun ShiftCard(shift: InstallerShiftDto) {
    Card { shiftCardContent(shift)() }
}

/** A label and its value, with an icon. */
@Composable
fun InfoRow(icon: ImageVector, label: String, value: String) {
    androidx.compose.foundation.layout.Row {
        androidx.compose.material3.Icon(icon, contentDescription = null)
        Text("$label: $value", modifier = Modifier.padding(start = 8.dp))
    }
}

/** An ISO-8601 time as "dd.MM.yyyy HH:mm" in the device zone; text that is no such time is shown as it is. */
fun formatTimestamp(iso: String): String =
    runCatching { OffsetDateTime.parse(iso).atZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")) }.getOrDefault(iso)
