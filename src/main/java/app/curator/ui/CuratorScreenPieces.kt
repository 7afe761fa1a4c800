package app.curator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.talvitor.work.presentation.components.OfflineChipViewModel
import com.talvitor.work.presentation.screens.curator.CuratorViewModel
import components.ConnectivityStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The pieces of the curator's screen layout (CuratorScreenContent) and of its chip row (OfflineChipRow).

/** What the curator's screen draws over everything: a busy notice with [message], or nothing while it is null. */
class OverlayState {
    val message: MutableState<String?> = mutableStateOf(null)
}

/** The busy notice of [state], over a veil that covers the screen. */
@Composable
internal fun OverlayHost(state: OverlayState) {
    val message = state.message.value ?: return
    Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f)), contentAlignment = Alignment.Center) {
        Card {
            Row(modifier = Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                Text(message)
            }
        }
    }
}

/** The top bar: the curator's name, the messenger and a refresh of everything ([CuratorViewModel.refresh]). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CuratorTopBar(model: CuratorViewModel, navController: NavHostController) {
    val scope = rememberCoroutineScope()
    TopAppBar(
        title = { Text("Куратор · ${model.userName}", maxLines = 1) },
        actions = {
            IconButton(onClick = { navController.navigate("messenger/hub") }) { Icon(app.tools.ui.ComposeHelpers.support(), contentDescription = "Мессенджер") }
            IconButton(onClick = { scope.launch { model.refresh() } }) { CuratorPanelContent(15) }
        },
    )
}

/**
 * The chip row of the curator's destinations: [items] as chips ([selectedIndex] chosen, a tap hands
 * its id to [onSelect]), then the connection chip of [chipViewModel], [title], the account button
 * ([onClick]) and a button that runs [onRemove].
 */
@Composable
internal fun CuratorTopBar(
    items: List<CuratorNavItem>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    onClick: () -> Unit,
    title: String,
    onRemove: () -> Unit,
    modifier: Modifier,
    chipViewModel: OfflineChipViewModel,
) {
    val chip by chipViewModel.state.collectAsState()
    Row(modifier = modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
        Row(modifier = Modifier.weight(1f).horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            items.forEach { item ->
                FilterChip(
                    selected = item.navId == selectedIndex,
                    onClick = { if (item.navId != selectedIndex) onSelect(item.navId) },
                    label = { Text(if (item.navBadge > 0) "${item.navLabel} · ${item.navBadge}" else item.navLabel) },
                    leadingIcon = { Icon(item.navIcon, contentDescription = null) },
                )
            }
        }
        if (chip.connectivity == ConnectivityStatus.OFFLINE || chip.pendingCount > 0) {
            AssistChip(onClick = {}, label = { Text(if (chip.connectivity == ConnectivityStatus.OFFLINE) "Офлайн · ${chip.pendingCount}" else "В очереди: ${chip.pendingCount}") })
        }
        Text(title, maxLines = 1, style = MaterialTheme.typography.titleSmall)
        IconButton(onClick = onClick) { CuratorPanelContent(3) }
        IconButton(onClick = onRemove) { CuratorPanelContent(11) }
    }
}

/**
 * The bottom bar (shown while [showBottomBar]): the tabs "Сейчас", "Объекты", "Фото" by their number
 * in [selectedTab], and the menu: the drawer, and the sign-out question ([showLogoutDialog]).
 */
@Composable
internal fun CuratorBottomBar(
    showBottomBar: Boolean,
    model: CuratorViewModel,
    showMenu: MutableState<Boolean>,
    showLogoutDialog: MutableState<Boolean>,
    selectedTab: MutableIntState,
    scope: CoroutineScope,
    drawerState: DrawerState,
    navController: NavHostController,
) {
    if (!showBottomBar) return
    NavigationBar {
        NavigationBarItem(selected = selectedTab.intValue == 0, onClick = { selectedTab.intValue = 0 }, icon = { CuratorPanelContent(6) }, label = { CuratorPanelContent(7) })
        NavigationBarItem(selected = selectedTab.intValue == 1, onClick = { selectedTab.intValue = 1 }, icon = { CuratorPanelContent(8) }, label = { CuratorPanelContent(9) })
        NavigationBarItem(selected = selectedTab.intValue == 2, onClick = { selectedTab.intValue = 2 }, icon = { CuratorPanelContent(2) }, label = { CuratorPanelContent(10) })
        NavigationBarItem(
            selected = showMenu.value,
            onClick = { showMenu.value = true },
            icon = {
                Icon(app.tools.ui.BatchDetailScreen.menuIcon(), contentDescription = "Меню")
                DropdownMenu(expanded = showMenu.value, onDismissRequest = { showMenu.value = false }) {
                    DropdownMenuItem(text = { Text("Разделы") }, onClick = { showMenu.value = false; scope.launch { drawerState.open() } })
                    DropdownMenuItem(text = { Text("Выйти") }, onClick = { showMenu.value = false; showLogoutDialog.value = true })
                }
            },
        )
    }
}

/**
 * The tab of [selectedTab]: 0 the dashboard's feed ([CuratorScreen]), 1 the curator's sections, 2
 * the photo queue; over it the rejection of the photo chosen while [showRejectDialog].
 */
@Composable
internal fun CuratorTabContent(
    padding: PaddingValues,
    showForemanDialog: MutableState<Boolean>,
    model: CuratorViewModel,
    navController: NavHostController,
    showPhotoDialog: MutableState<Boolean>,
    showRejectDialog: MutableState<Boolean>,
    selectedTab: MutableIntState,
    showInstallerDialog: MutableState<Boolean>,
    showToolDialog: MutableState<Boolean>,
    showSiteDialog: MutableState<Boolean>,
    showFilterDialog: MutableState<Boolean>,
    showMenu: MutableState<Boolean>,
    showLogoutDialog: MutableState<Boolean>,
) {
    val selectedPhoto by model.selectedPhotoFlow.collectAsState()
    Box(modifier = Modifier.fillMaxSize().padding(padding)) {
        when (selectedTab.intValue) {
            1 -> Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                curatorSections.forEach { (label, route) -> AssistChip(onClick = { navController.navigate(route) }, label = { Text(label) }) }
            }
            2 -> Column(modifier = Modifier.padding(16.dp)) {
                AssistChip(onClick = { navController.navigate("curator/photo-queue") }, label = { Text("Очередь фото") })
                Spacer(Modifier.size(8.dp))
                AssistChip(onClick = { navController.navigate("curator/photos") }, label = { Text("Все фото") })
            }
            else -> CuratorScreen(model, navController) { userId -> navController.navigate("curator/user/$userId") }
        }
        val photo = selectedPhoto
        if (showRejectDialog.value && photo != null) {
            RejectReasonDialog(
                title = "Отклонить фото ${photo.userName ?: ""} ${photo.hourLabel ?: ""}".trim(),
                onDismiss = { showRejectDialog.value = false; model.dismissReject() },
                onConfirm = { showRejectDialog.value = false; model.rejectSelected(it) },
            )
        }
    }
}
