/*
 * Builds the foreman's Compose screens. ForemanRoute collects the team, tool, task, photo and
 * object flows from ForemanViewModel and derives counts by matching status strings. It then shows
 * either the shift dashboard or the team list inside a navigation drawer. Flags held in the route
 * open the team-message dialog, the materials sheet, the daily-summary sheet, the call dialog and
 * an object viewer drawn over the content. Each sheet's submit calls a view-model method and then
 * clears its own flag. The rest of the file holds shared building blocks and a separate
 * object-detail screen with its own comment sheet.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.foreman.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material.icons.filled.Person
import androidx.navigation.NavController
import com.talvitor.work.data.remote.dto.team.ForemanTaskDto
import com.talvitor.work.data.remote.dto.team.ForemanTeamMemberDto
import com.talvitor.work.data.remote.dto.team.ForemanToolDto
import com.talvitor.work.presentation.screens.foreman.ForemanObjectReadViewModel
import com.talvitor.work.presentation.screens.foreman.ForemanViewModel
import dialogs.TeamMessageDialog
import state.ForemanUiState
import kotlinx.coroutines.launch

/**
 * Shift dashboard shown by ForemanRoute when the shift tab is selected and the team view is off.
 * Every figure here comes from the arguments. itemCount is the number of members whose shiftStatus
 * is "working", and doneCount is the number whose status is "idle". Clicks either call the passed
 * callbacks or navigate by route string.
 */
@Composable
fun ForemanScreenContent(
    members: List<ForemanTeamMemberDto>,
    itemCount: Int,
    doneCount: Int,
    idleMembers: List<ForemanTeamMemberDto>,
    tools: List<ForemanToolDto>,
    activeCount: Int,
    tasks: List<ForemanTaskDto>,
    closedTaskCount: Int,
    pendingPhotoCount: Int,
    navController: NavController,
    viewModel: ForemanViewModel,
    onOpenChat: () -> Unit,
    onOpenTasks: () -> Unit,
    onOpenPhotos: () -> Unit,
    onStartShift: () -> Unit,
    onOpenTools: () -> Unit,
) {
    // Read here because the idle rows call dialPhone from click lambdas, and composition locals
    // cannot be read inside those lambdas.
    val context = LocalContext.current
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Idle members that need the foreman's attention
        if (idleMembers.isNotEmpty()) {
            // The header shows the number of idle members; for example, three idle members give
            // "Требует внимания · 3".
            SectionLabel("Требует внимания · " + idleMembers.size)
            // selected = true switches ToggleChip to its elevated Card form. Padding 0 lets each
            // row's own 14dp padding and click area span the full card width.
            ToggleChip(selected = true, padding = 0.dp) {
                // Tapping a row opens the dialer. A null phone becomes an empty string, which
                // dialPhone treats as blank and ignores.
                idleMembers.forEach { member ->
                    Row(
                        Modifier.fillMaxWidth().clickable { dialPhone(context, member.phone ?: "") }.padding(14.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A null status becomes "", which StatusBadge maps to its muted fallback
                        // colour.
                        StatusBadge(member.shiftStatus ?: "")
                        Spacer(Modifier.width(8.dp))
                        Text(text = member.name ?: "", color = StatusStyles.TEXT_PRIMARY)
                    }
                }
            }
        }

        // Three counters: working members, idle members and total team size. A team of 5 with 2
        // working and 1 idle reads 2, 1 and 5. Members in any other status appear only in the
        // total.
        ToggleChip {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                TitleSubtitle("$itemCount", "на смене")
                TitleSubtitle("$doneCount", "свободны")
                TitleSubtitle("${members.size}", "всего")
            }
            // In ForemanRoute, onStartShift opens the daily-summary sheet, onOpenTasks opens the
            // team-message dialog and onOpenPhotos opens the materials sheet.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                HintText("Смена", onStartShift)
                HintText("Сообщение", onOpenTasks)
                HintText("Материалы", onOpenPhotos)
            }
        }
        // Shows "монтаж идёт" when at least one member is working or idle, and a dash otherwise.
        // For example, itemCount 0 and doneCount 2 give "монтаж идёт · просмотр", while 0 and 0
        // give "— · просмотр".
        val objectStatus = (if (itemCount + doneCount > 0) "монтаж идёт" else "—") + " · просмотр"
        // ForemanRoute wires onOpenTools to set the opened object id, so this row opens
        // ObjectReadScreen over the screen. When the route has no objects the id stays null and
        // nothing opens.
        InfoRow("Объект", objectStatus, Icons.Default.Place, StatusStyles.PRIMARY_SOFT, StatusStyles.PRIMARY_DEEP) {
            onOpenTools()
        }
        // ForemanRoute wires onOpenChat to navigate to the "installer_invite" route.
        InfoRow(
            "Пригласить в команду",
            "инвайт-код · QR",
            Icons.Default.Group,
            StatusStyles.PRIMARY_SOFT,
            StatusStyles.PRIMARY_DEEP,
        ) { onOpenChat() }
        // activeCount is the number of tools whose status is "issued".
        InfoRow(
            "Инструмент",
            "$activeCount выдано",
            Icons.Default.Build,
            StatusStyles.TOOL_ICON_BACKGROUND,
            StatusStyles.TOOL_ICON_TINT,
        ) { navController.navigate("tools_list") }
        // closedTaskCount counts tasks with status "done"; with 4 of 10 done, the subtitle reads
        // "4 / 10 закрыто".
        InfoRow(
            "Задачи команды",
            "$closedTaskCount / ${tasks.size} закрыто",
            Icons.Default.Refresh,
            StatusStyles.TASK_ICON_BACKGROUND,
            StatusStyles.TASK_ICON_TINT,
        ) { navController.navigate("installer_tasks") }
        // The footer legend repeats the done-to-total task ratio and the idle-to-total member
        // ratio, each with a coloured marker.
        ToggleChip {
            IconLabel("Задачи: $closedTaskCount / ${tasks.size}", StatusStyles.SUCCESS_DARK)
            IconLabel("Свободны: $doneCount / ${members.size}", StatusStyles.MUTED)
        }

        // Adds 70dp of empty space after the last card inside the scrolled area.
        Spacer(Modifier.height(70.dp))
    }
}

/**
 * Pill-shaped caption shown at the top of ObjectDetailScreen. RoundedCornerShape given an Int
 * takes a percentage, so 100 rounds the row's ends fully and 50 turns the 9dp square box into a
 * dot.
 */
@Composable
private fun TeamTitle() {
    Row(
        Modifier
            .background(StatusStyles.SURFACE_VARIANT, RoundedCornerShape(100))
            .border(1.dp, StatusStyles.MUTED, RoundedCornerShape(100))
            .padding(horizontal = 14.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(9.dp).background(StatusStyles.SUCCESS_DARK, RoundedCornerShape(50)))
        Spacer(Modifier.width(8.dp))
        Text(
            text = "Моя бригада",
            color = StatusStyles.TEXT_PRIMARY,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * One member card in TeamSection. Tapping the card navigates to "foreman/installer/{id}", while
 * the call button and the overflow menu handle their own taps. Removal takes two steps: the menu
 * item only closes the menu and raises showConfirm, and viewModel.removeMember runs only from the
 * dialog's confirm button. Both flags are held with remember, so each card keeps its own.
 */
@Composable
private fun TeamMemberItem(
    dto: ForemanTeamMemberDto,
    navController: NavController,
    viewModel: ForemanViewModel,
) {
    // shiftStatusStyle returns three values, destructured in order as the chip's background, its
    // tint and its label text.
    val (statusBackground, statusTint, statusLabel) = StatusStyles.shiftStatusStyle(dto.shiftStatus)
    var showMenu by remember { mutableStateOf(false) }
    var showConfirm by remember { mutableStateOf(false) }
    val context = LocalContext.current
    ToggleChip(
        padding = 14.dp,
        color = StatusStyles.SURFACE,
        modifier = Modifier.clickable { navController.navigate("foreman/installer/${dto.id}") },
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null name gives an empty avatar, because InitialsAvatar then finds no words.
            InitialsAvatar(dto.name ?: "")
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(text = dto.name ?: "", color = StatusStyles.TEXT_PRIMARY, fontWeight = FontWeight.SemiBold)
                Text(
                    text = statusLabel,
                    modifier = Modifier
                        .background(statusBackground, RoundedCornerShape(50))
                        .padding(horizontal = 8.dp),
                    color = statusTint,
                    fontSize = 11.5.sp,
                )
            }
            // Uses the same dialPhone helper as the dashboard, so a missing phone makes this
            // button do nothing.
            TextButton(onClick = { dialPhone(context, dto.phone ?: "") }) { Text("Позвонить") }
            // The Box anchors the DropdownMenu to the overflow button's position.
            Box {
                TextButton(onClick = { showMenu = true }) { Text("⋮") }
                DropdownMenu(expanded = showMenu, onDismissRequest = { showMenu = false }) {
                    DropdownMenuItem(
                        text = { Text("Удалить из бригады") },
                        onClick = {
                            showMenu = false
                            showConfirm = true
                        },
                    )
                }
            }
        }
    }
    // Confirming calls removeMember with this card's id and closes the dialog. Tapping outside or
    // pressing Отмена only clears the flag, so nothing is removed.
    if (showConfirm) {
        AlertDialog(
            onDismissRequest = { showConfirm = false },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.removeMember(dto.id)
                    showConfirm = false
                }) { Text("Удалить") }
            },
            dismissButton = {
                TextButton(onClick = { showConfirm = false }) { Text("Отмена") }
            },
            title = { Text("Удалить из бригады?") },
            text = { Text(dto.name ?: "") },
        )
    }
}

/**
 * Team list shown by ForemanRoute when the team view is on or a tab other than shift is selected.
 * Each member is rendered as a TeamMemberItem. The header button calls onOpenChat, which the route
 * wires to model.refresh().
 */
@Composable
private fun TeamSection(
    members: List<ForemanTeamMemberDto>,
    navController: NavController,
    viewModel: ForemanViewModel,
    onOpenChat: () -> Unit,
    onOpenTasks: () -> Unit,
    onOpenPhotos: () -> Unit,
) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(11.dp),
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The header text carries the member count, for example "Моя бригада · 4".
            Text(
                text = "Моя бригада · " + members.size,
                modifier = Modifier.weight(1f),
                color = StatusStyles.PRIMARY,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Button(
                onClick = onOpenChat,
                modifier = Modifier.height(38.dp),
                shape = RoundedCornerShape(100),
                colors = ButtonDefaults.buttonColors(
                    containerColor = StatusStyles.PRIMARY,
                    contentColor = StatusStyles.ON_PRIMARY,
                ),
            ) { Text("Обновить") }
        }
        members.forEach { m -> TeamMemberItem(dto = m, navController = navController, viewModel = viewModel) }
        // This placeholder card is composed only when there are no members, so it never appears
        // alongside member cards.
        if (members.isEmpty()) {
            ToggleChip { Text("Нет участников", color = StatusStyles.TEXT_SECONDARY) }
        }
        Spacer(Modifier.height(70.dp))
    }
}

/**
 * Bottom sheet with a single free-text field, used by ObjectDetailScreen for object comments. The
 * send button passes the current text to onSelect unchanged, including an empty string. The text
 * state is created inside the sheet content, so it starts empty each time the sheet enters
 * composition.
 */
@Composable
private fun ActionMenu(
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(),
        containerColor = StatusStyles.SHEET_BACKGROUND,
    ) {
        var text by remember { mutableStateOf("") }
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            OutlinedTextField(value = text, onValueChange = { text = it }, modifier = Modifier.fillMaxWidth())
            Button(onClick = { onSelect(text) }) { Text("Отправить") }
        }
    }
}

/**
 * Materials report sheet opened from the dashboard. Tapping the label row toggles status between
 * "no_materials" and "materials", starting at "no_materials". The send button hands status and
 * comment to onSubmit. ForemanRoute passes isSendingMaterials as checked, and while it is true the
 * send button is disabled.
 */
@Composable
private fun MaterialsToggle(
    checked: Boolean,
    onSubmit: (String, String) -> Unit,
    onDismiss: () -> Unit,
) {
    val sheetState = rememberModalBottomSheetState()
    var status by remember { mutableStateOf("no_materials") }
    var comment by remember { mutableStateOf("") }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = StatusStyles.SHEET_BACKGROUND,
    ) {
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The first tap gives "materials" with the label "Материалы"; a second tap returns to
            // "no_materials".
            Row(Modifier.clickable { status = if (status == "no_materials") "materials" else "no_materials" }) {
                Text(text = if (status == "no_materials") "Нет материалов" else "Материалы")
            }
            OutlinedTextField(value = comment, onValueChange = { comment = it }, modifier = Modifier.fillMaxWidth())
            Button(onClick = { onSubmit(status, comment) }, enabled = !checked) { Text("Отправить") }
        }
    }
}

/**
 * Daily-summary sheet that shows team size, idle count, done and total tasks, and pending photos,
 * all taken from the caller's values. Its only button calls onSend. ForemanRoute passes the same
 * counts it derives for the dashboard. Its onSend calls sendDailyReport and closes the sheet.
 */
@Composable
fun ScrollableSheet(
    members: List<ForemanTeamMemberDto>,
    pendingPhotoCount: Int,
    idleCount: Int,
    doneTaskCount: Int,
    taskCount: Int,
    onSend: () -> Unit,
    onDismiss: () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(),
        containerColor = StatusStyles.SHEET_BACKGROUND,
    ) {
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                TitleSubtitle("${members.size}", "в бригаде")
                TitleSubtitle("$idleCount", "свободны")
                // Done-to-total task ratio; for example, 3 done of 8 reads "3 / 8".
                TitleSubtitle("$doneTaskCount / $taskCount", "задачи")
                TitleSubtitle("$pendingPhotoCount", "фото")
            }
            Button(onClick = onSend, modifier = Modifier.fillMaxWidth()) { Text("Отправить отчёт") }
        }
    }
}

/**
 * Call confirmation dialog, shown by ForemanRoute while the view model reports a visible call
 * dialog with a non-null phone. Confirming dials via dialPhone and then calls onDismiss, so the
 * dialog closes on both paths. The route's onDismiss is model.dismissCall().
 */
@Composable
fun PhoneButton(phone: String, onDismiss: () -> Unit) {
    val ctx = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                dialPhone(ctx, phone)
                onDismiss()
            }) { Text("Позвонить") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Отмена") }
        },
        title = { Text("Звонок") },
        text = { Text(phone) },
    )
}

/**
 * Small coloured square for a status string. The status is lowercased before matching, so "DONE"
 * and "done" both map to SUCCESS_DARK. Statuses outside the listed groups, including an empty
 * string, fall back to MUTED.
 */
@Composable
fun StatusBadge(status: String) {
    val bg = when (status.lowercase()) {
        "done", "completed", "ready" -> StatusStyles.SUCCESS_DARK
        "in_progress", "started" -> Color(0xFFC58A00)
        "approved", "accepted" -> Color(0xFF0061A4)
        else -> StatusStyles.MUTED
    }
    Box(Modifier.size(14.dp).background(bg, RoundedCornerShape(5.dp)))
}

/**
 * Read-only list of an object's floors, drawn by ForemanRoute over its main content while an
 * object id is open. LaunchedEffect keyed on objectId calls model.load once per id and again
 * whenever the id changes. A null tree shows only the title. Each floor is rendered with
 * toString(), and tapping one only moves a local selection marker.
 */
@Composable
fun ObjectReadScreen(
    objectId: String,
    objectName: String,
    onBack: () -> Unit,
    model: ForemanObjectReadViewModel = hiltViewModel(),
) {
    LaunchedEffect(objectId) { model.load(objectId) }
    val state by model.state.collectAsState()
    // Held with remember, so it survives recomposition but resets to 0 when this screen leaves
    // composition and enters again. It is not reset when the data reloads.
    val selectedIndex = remember { mutableIntStateOf(0) }
    val items = state.tree?.floors ?: emptyList()
    Scaffold(
        topBar = {
            TextButton(onClick = onBack) { Text("Назад") }
        },
        containerColor = StatusStyles.BACKGROUND,
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            SectionLabel(objectName)
            items.forEachIndexed { index, item ->
                MemberCard(
                    text = item.toString(),
                    icon = Icons.Default.Place,
                    selected = index == selectedIndex.intValue,
                ) { selectedIndex.intValue = index }
            }
        }
    }
}

/**
 * Entry composable that wires ForemanViewModel into the foreman UI. It collects every state flow
 * and derives the counts that the dashboard and the summary need. It keeps local flags for which
 * body, sheet or dialog is open. Drawer callbacks flip those flags or navigate. ObjectReadScreen
 * is placed after the drawer inside the same Box, so it draws over it.
 */
@Composable
fun ForemanRoute(
    navController: NavController,
    model: ForemanViewModel = hiltViewModel(),
) {
    val team by model.team.collectAsState()
    val tools by model.tools.collectAsState()
    val tasks by model.tasks.collectAsState()
    val photos by model.photos.collectAsState()
    val isLoading by model.isLoading.collectAsState()
    val objects by model.objects.collectAsState()
    val selectedObjectName by model.selectedObjectName.collectAsState()
    val isCallDialogVisible by model.isCallDialogVisible.collectAsState()
    val callPhone by model.callPhone.collectAsState()
    val isSendingMessage by model.isSendingMessage.collectAsState()
    val isSendingMaterials by model.isSendingMaterials.collectAsState()

    var selectedTab by remember { mutableStateOf(ForemanTab.SHIFT) }
    var showTeam by remember { mutableStateOf(false) }
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    var showTeamMessage by remember { mutableStateOf(false) }
    var showMaterials by remember { mutableStateOf(false) }
    var showSummary by remember { mutableStateOf(false) }
    var showSettings by remember { mutableStateOf(false) }
    // Non-null while an object is open. The overlay below closes itself by setting this back to
    // null.
    var openedObjectId by remember { mutableStateOf<String?>(null) }

    // The selected object, or the first one when nothing matches
    val selectedObjectId = objects.firstOrNull { it.name == selectedObjectName }?.id
        ?: objects.firstOrNull()?.id

    val lifecycleOwner = LocalLifecycleOwner.current
    // repeatOnLifecycle starts the block each time the owner reaches RESUMED and cancels it when
    // the owner drops below that state. So refresh runs on first display and again after every
    // return to the foreground. Keying the effect on Unit sets this loop up once per composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) { model.refresh() }
    }

    // These counts are recomputed on every recomposition from the current lists. Members whose
    // shiftStatus is neither "working" nor "idle", including null, fall into neither count.
    val workingCount = team.count { it.shiftStatus == "working" }
    val idleCount = team.count { it.shiftStatus == "idle" }
    val idleMembers = team.filter { it.shiftStatus == "idle" }
    // A photo counts as pending when its status is "uploaded" or "pending"; statuses uploaded,
    // pending and approved give 2.
    val pendingPhotoCount = photos.count { it.status in listOf("uploaded", "pending") }
    val issuedToolCount = tools.count { it.status == "issued" }
    val doneTaskCount = tasks.count { it.status == "done" }

    Box(Modifier.fillMaxSize()) {
        // onOpenSettings only raises showSettings, and the effect at the end of this function
        // performs the navigation. onRefresh refreshes the view model without closing the drawer.
        ModalNavigationDrawer(
            drawerContent = {
                BottomBar(
                    navController = navController,
                    onClose = { scope.launch { drawerState.close() } },
                    onOpenShift = {
                        selectedTab = ForemanTab.SHIFT
                        showTeam = false
                        scope.launch { drawerState.close() }
                    },
                    onOpenTeam = {
                        showTeam = true
                        scope.launch { drawerState.close() }
                    },
                    onOpenSettings = { showSettings = true },
                    onRefresh = { model.refresh() },
                )
            },
            drawerState = drawerState,
        ) {
            Scaffold(
                topBar = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Opening and closing the drawer are suspend calls, which is why they run
                        // in the remembered coroutine scope.
                        TextButton(onClick = { scope.launch { drawerState.open() } }) { Text("Меню") }
                        // isLoading only adds a text hint; the content below stays on screen
                        // showing its last values.
                        if (isLoading) {
                            Text("Обновление…", color = StatusStyles.TEXT_SECONDARY)
                        }
                    }
                },
                containerColor = StatusStyles.BACKGROUND,
            ) { padding ->
                Box(Modifier.fillMaxSize().padding(padding)) {
                    // The dashboard appears only for the SHIFT tab with showTeam false; every
                    // other combination shows TeamSection. Choosing Смена in the drawer resets
                    // both flags, and Бригада sets showTeam.
                    if (selectedTab == ForemanTab.SHIFT && !showTeam) {
                        ForemanScreenContent(
                            members = team,
                            itemCount = workingCount,
                            doneCount = idleCount,
                            idleMembers = idleMembers,
                            tools = tools,
                            activeCount = issuedToolCount,
                            tasks = tasks,
                            closedTaskCount = doneTaskCount,
                            pendingPhotoCount = pendingPhotoCount,
                            navController = navController,
                            viewModel = model,
                            onOpenChat = { navController.navigate("installer_invite") },
                            onOpenTasks = { showTeamMessage = true },
                            onOpenPhotos = { showMaterials = true },
                            onStartShift = { showSummary = true },
                            onOpenTools = { openedObjectId = selectedObjectId },
                        )
                    } else {
                        // In the team view, the header button refreshes the view model.
                        TeamSection(
                            members = team,
                            navController = navController,
                            viewModel = model,
                            onOpenChat = { model.refresh() },
                            onOpenTasks = { showTeamMessage = true },
                            onOpenPhotos = { showSummary = true },
                        )
                    }
                }
            }
        }
        // The Назад button clears openedObjectId and closes the viewer. The title falls back to
        // "Объект" when no object name is selected.
        if (openedObjectId != null) {
            ObjectReadScreen(
                objectId = openedObjectId!!,
                objectName = selectedObjectName ?: "Объект",
                onBack = { openedObjectId = null },
            )
        }
    }
    // Passes the team size, the sending flag, a send handler that takes the message text, and a
    // dismiss handler. The send handler closes the dialog right after calling sendTeamMessage,
    // without waiting for isSendingMessage to change.
    if (showTeamMessage) {
        TeamMessageDialog(
            team.size,
            isSendingMessage,
            { message: String ->
                model.sendTeamMessage(message)
                showTeamMessage = false
            },
            { showTeamMessage = false },
        )
    }
    // Submitting reports status and comment to the view model and closes the sheet at once. The
    // isSendingMaterials flag only affects the send button.
    if (showMaterials) {
        MaterialsToggle(
            checked = isSendingMaterials,
            onSubmit = { status, comment ->
                model.reportMaterials(status, comment)
                showMaterials = false
            },
            onDismiss = { showMaterials = false },
        )
    }
    // The summary sheet reuses the counts derived above, so its numbers match the dashboard's.
    if (showSummary) {
        ScrollableSheet(
            members = team,
            pendingPhotoCount = pendingPhotoCount,
            idleCount = idleCount,
            doneTaskCount = doneTaskCount,
            taskCount = tasks.size,
            onSend = {
                model.sendDailyReport()
                showSummary = false
            },
            onDismiss = { showSummary = false },
        )
    }
    // callPhone is a delegated state value, so Kotlin cannot smart-cast it after the null check,
    // and the !! is needed to pass it on.
    if (isCallDialogVisible && callPhone != null) {
        PhoneButton(callPhone!!, onDismiss = { model.dismissCall() })
    }
    // Settings navigation runs from an effect. When showSettings turns true, the flag is reset
    // first and navigate is called after, so returning to this screen does not navigate again. The
    // reset reruns the effect once more, and that run does nothing.
    LaunchedEffect(showSettings) { if (showSettings) { showSettings = false; navController.navigate("settings") } }
}

/**
 * Clickable card row with a round icon, a bold label and a smaller secondary value. The whole
 * ToggleChip is the click target. weight(1f) gives the text column the width left after the icon.
 */
@Composable
fun InfoRow(
    label: String,
    value: String,
    icon: ImageVector,
    iconBackground: Color,
    iconTint: Color,
    onClick: () -> Unit,
) {
    ToggleChip(modifier = Modifier.clickable { onClick() }) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconCircle(icon, iconBackground, iconTint)
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(label, color = StatusStyles.TEXT_PRIMARY, fontWeight = FontWeight.SemiBold)
                Text(value, color = StatusStyles.TEXT_SECONDARY, fontSize = 11.5.sp)
            }
        }
    }
}

/**
 * Rounded container used throughout these screens. selected chooses the elevated Card form over a
 * flat Surface. It also changes the default colour, because the color default is evaluated from
 * selected; an explicit color overrides it. The caller's modifier is chained before fillMaxWidth,
 * so every chip spans the full width.
 */
@Composable
fun ToggleChip(
    selected: Boolean = false,
    padding: Dp = 16.dp,
    color: Color = if (selected) StatusStyles.BACKGROUND else StatusStyles.SURFACE,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    if (selected) {
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(28.dp),
            colors = CardDefaults.cardColors(containerColor = color),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        ) {
            Column(Modifier.padding(padding)) { content() }
        }
    } else {
        Surface(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(28.dp),
            color = color,
        ) {
            Column(Modifier.padding(padding)) { content() }
        }
    }
}

// Opens the dialer with the given number; failures are ignored
internal fun dialPhone(context: Context, raw: String) {
    // Blank numbers return before any intent is built, including the empty string that callers
    // pass for a null phone.
    if (raw.isBlank()) return
    try {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + raw)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // startActivity throws ActivityNotFoundException when no app handles the dial intent; the
        // catch below also covers that case.
        context.startActivity(intent)
    } catch (_: Throwable) {}
}

/**
 * Primary-coloured heading used for section titles and for the object name on the detail screens.
 */
@Composable
fun SectionLabel(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 6.dp, top = 4.dp),
        color = StatusStyles.PRIMARY,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * Circular avatar that shows up to two initials: the first letters of the first two words of name.
 */
@Composable
internal fun InitialsAvatar(name: String) {
    Box(
        Modifier.size(44.dp).background(StatusStyles.PRIMARY_SOFT, RoundedCornerShape(50)),
        contentAlignment = Alignment.Center,
    ) {
        // Splitting on single spaces leaves empty pieces wherever spaces repeat, and the filter
        // drops them. For example, "  alpha   beta gamma " becomes [alpha, beta, gamma], which
        // gives "AB".
        val parts = name.trim().split(" ").filter { it.isNotBlank() }
        // A missing word adds nothing, so a one-word name gives one letter and an empty name gives
        // empty text.
        val initials = (parts.getOrNull(0)?.firstOrNull()?.toString() ?: "") +
            (parts.getOrNull(1)?.firstOrNull()?.toString() ?: "")
        Text(initials.uppercase(), color = StatusStyles.PRIMARY_DEEP, fontWeight = FontWeight.Bold)
    }
}

/**
 * Square icon tile with a caption below. The colours are picked by ActionKind ordinal: ordinals 0,
 * 1 and 2 map to three colour pairs, and any higher ordinal throws NoWhenBranchMatchedException.
 * The SHOT kind also gets a 5dp border and a bold primary caption.
 */
@Composable
fun ChoiceChip(text: String, icon: ImageVector, kind: ActionKind, onClick: () -> Unit) {
    Column(
        Modifier.clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val (background, tint) = when (kind.ordinal) {
            0 -> StatusStyles.SURFACE_VARIANT to StatusStyles.TEXT_PRIMARY
            1 -> StatusStyles.SECONDARY_BACKGROUND to StatusStyles.SECONDARY_ICON_TINT
            2 -> StatusStyles.PRIMARY to Color.White
            else -> throw NoWhenBranchMatchedException()
        }
        // The border is chained after the background and uses a 22dp corner radius against the
        // background's 18dp.
        val border = if (kind == ActionKind.SHOT) {
            Modifier.border(5.dp, StatusStyles.PRIMARY_SOFT, RoundedCornerShape(22.dp))
        } else {
            Modifier
        }
        Box(
            Modifier.size(56.dp).background(background, RoundedCornerShape(18.dp)).then(border),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(25.dp), tint = tint)
        }
        Spacer(Modifier.height(9.dp))
        Text(
            text,
            color = if (kind == ActionKind.SHOT) StatusStyles.PRIMARY else StatusStyles.TEXT_SECONDARY,
            fontSize = 12.5.sp,
            fontWeight = if (kind == ActionKind.SHOT) FontWeight.Bold else FontWeight.SemiBold,
        )
    }
}

/**
 * Legend entry: an 11dp coloured square followed by secondary-coloured text.
 */
@Composable
fun IconLabel(text: String, color: Color) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(11.dp).background(color, RoundedCornerShape(3.dp)))
        Spacer(Modifier.width(5.dp))
        Text(text, color = StatusStyles.TEXT_SECONDARY, fontSize = 11.5.sp)
    }
}

/**
 * Drawer entry built on NavigationDrawerItem, with selected fixed to false and a transparent
 * container, so no row shows a selected background. highlighted only switches the label and icon
 * to the primary colour.
 */
@Composable
fun ListItemRow(text: String, icon: ImageVector, highlighted: Boolean = false, onClick: () -> Unit) {
    NavigationDrawerItem(
        label = {
            Text(text, color = if (highlighted) StatusStyles.PRIMARY else StatusStyles.TEXT_PRIMARY)
        },
        selected = false,
        onClick = onClick,
        modifier = Modifier.padding(horizontal = 12.dp),
        icon = {
            Icon(
                icon,
                contentDescription = null,
                tint = if (highlighted) StatusStyles.PRIMARY else StatusStyles.TEXT_SECONDARY,
            )
        },
        colors = NavigationDrawerItemDefaults.colors(unselectedContainerColor = Color.Transparent),
    )
}

/**
 * Full-screen page with a title and two buttons. Обновить invokes the modifier lambda. Назад calls
 * onClick before popping the back stack, so the caller's callback runs while this destination is
 * still current.
 */
@Composable
fun PlaceholderCard(text: String, modifier: () -> Unit, onClick: () -> Unit, navController: NavController) {
    Surface(color = StatusStyles.BACKGROUND) {
        Column(
            Modifier.fillMaxSize().padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            SectionLabel(text)
            HintText("Обновить", modifier)
            HintText("Назад") {
                onClick()
                navController.popBackStack()
            }
        }
    }
}

/**
 * Drawer content for ForemanRoute. The first four rows only call the passed callbacks and leave
 * closing and navigation to the caller. The later rows close the drawer and then navigate on their
 * own.
 */
@Composable
fun BottomBar(
    navController: NavController,
    onClose: () -> Unit,
    onOpenShift: () -> Unit,
    onOpenTeam: () -> Unit,
    onOpenSettings: () -> Unit,
    onRefresh: () -> Unit,
) {
    ModalDrawerSheet(
        drawerShape = RoundedCornerShape(topEnd = 28.dp, bottomEnd = 28.dp),
        drawerContainerColor = StatusStyles.SHEET_BACKGROUND,
    ) {
        Column(Modifier.padding(vertical = 14.dp)) {
            ListItemRow("Смена", Icons.Default.Place, onClick = onOpenShift)
            ListItemRow("Бригада", Icons.Default.Group, onClick = onOpenTeam)
            ListItemRow("Обновить", Icons.Default.Refresh, onClick = onRefresh)
            ListItemRow("Настройки", Icons.Default.Build, onClick = onOpenSettings)
            // Rows no first-commit drawer of this screen holds: the team's photos, the chat and the tools
            // hub (titled as ForemanDrawerSheet titles them), the profile (its role switch).
            ListItemRow("Фото команды", Icons.Default.Photo, onClick = { onClose(); navController.navigate("foreman/photos") })
            ListItemRow("Чат", Icons.Default.Forum, onClick = { onClose(); navController.navigate("messenger/hub") })
            // The route string becomes "tools/hub?tab=incoming", which selects the hub's tab
            // through a query argument.
            ListItemRow("Инструмент · Hub", Icons.Default.SwapHoriz, onClick = { onClose(); navController.navigate("tools/hub?tab=" + "incoming") })
            ListItemRow("Профиль", Icons.Default.Person, onClick = { onClose(); navController.navigate("profile") })
            // The only highlighted row; it closes the drawer without navigating.
            ListItemRow("Закрыть", Icons.Default.Check, highlighted = true, onClick = onClose)
        }
    }
}

/**
 * 44dp circular badge holding a 22dp tinted icon, used at the start of InfoRow.
 */
@Composable
fun IconCircle(icon: ImageVector, background: Color, tint: Color) {
    Box(
        Modifier.size(44.dp).background(background, RoundedCornerShape(50)),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = tint)
    }
}

/**
 * Large bold value above a small caption, used in the counter rows of the dashboard and the
 * summary sheet.
 */
@Composable
fun TitleSubtitle(title: String, subtitle: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title, color = StatusStyles.TEXT_PRIMARY, fontSize = 21.sp, fontWeight = FontWeight.Bold)
        Text(subtitle, color = StatusStyles.TEXT_SECONDARY, fontSize = 11.5.sp)
    }
}

/**
 * Outlined pill button, 38dp tall, used for shortcut actions such as the dashboard's Смена,
 * Сообщение and Материалы.
 */
@Composable
fun HintText(text: String, onClick: () -> Unit) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.height(38.dp),
        shape = RoundedCornerShape(100),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = StatusStyles.PRIMARY),
        border = BorderStroke(1.dp, StatusStyles.OUTLINE),
        contentPadding = PaddingValues(horizontal = 14.dp),
    ) { Text(text) }
}

/**
 * Tonal pill button with a leading 18dp icon and a 6dp gap before the text.
 */
@Composable
fun ConfirmButton(text: String, icon: ImageVector, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.height(38.dp),
        shape = RoundedCornerShape(100),
        colors = ButtonDefaults.buttonColors(
            containerColor = StatusStyles.PRIMARY_SOFT,
            contentColor = StatusStyles.PRIMARY_DEEP,
        ),
        contentPadding = PaddingValues(horizontal = 14.dp),
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(6.dp))
        Text(text)
    }
}

/**
 * Rounded tile with an icon over a title. modifier is required, so callers must supply the size or
 * weight. The tint gives selected priority over warning: a selected tile shows white, otherwise
 * warning uses its own colour, and the default is primary.
 */
@Composable
fun ShiftCard(
    title: String,
    icon: ImageVector,
    selected: Boolean,
    modifier: Modifier,
    warning: Boolean = false,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(18.dp)
    // Clip comes before clickable so the ripple stays inside the rounded shape. Padding comes last
    // so the padded area is still clickable.
    Column(
        modifier
            .clip(shape)
            .clickable { onClick() }
            .background(if (selected) StatusStyles.PRIMARY else StatusStyles.SURFACE_VARIANT, shape)
            .padding(vertical = 14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val tint = if (selected) Color.White else if (warning) Color(0xFFC58A00) else StatusStyles.PRIMARY
        Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = tint)
        Spacer(Modifier.height(7.dp))
        Text(
            title,
            color = if (selected) Color.White else StatusStyles.TEXT_PRIMARY,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * Full-width selectable row. When selected, it fills with SELECTED_BACKGROUND and adds a trailing
 * check icon. ObjectReadScreen uses it for floor entries.
 */
@Composable
fun MemberCard(text: String, icon: ImageVector, selected: Boolean, onClick: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(100))
            .clickable { onClick() }
            .background(if (selected) StatusStyles.SELECTED_BACKGROUND else Color.Transparent, RoundedCornerShape(100))
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, tint = StatusStyles.PRIMARY)
        Spacer(Modifier.width(16.dp))
        Text(text, modifier = Modifier.weight(1f), color = StatusStyles.TEXT_PRIMARY, fontSize = 15.sp)
        if (selected) {
            Icon(Icons.Default.Check, contentDescription = null, tint = StatusStyles.PRIMARY)
        }
    }
}

/**
 * Fixed 48 by 40dp pill holding only an icon. Surface's onClick overload supplies the click
 * handling and the ripple.
 */
@Composable
fun PrimaryButton(icon: ImageVector, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        modifier = Modifier.size(48.dp, 40.dp),
        shape = RoundedCornerShape(100),
        color = StatusStyles.SURFACE_VARIANT,
    ) {
        Box(contentAlignment = Alignment.Center) {
            Icon(icon, contentDescription = null, tint = StatusStyles.PRIMARY)
        }
    }
}

/**
 * Object detail view driven by a ForemanUiState passed in and by the view model's stageState flow.
 * The stage label appears only once updatedAt is non-null. The report and chat buttons appear only
 * when canEdit is true. Комментарий opens ActionMenu, and the entered text is sent with
 * sendObjectComment.
 */
@Composable
fun ObjectDetailScreen(
    state: ForemanUiState,
    currentShiftId: String?,
    navController: NavController,
    viewModel: ForemanViewModel,
    onOpenChat: () -> Unit,
    onOpenTasks: () -> Unit,
) {
    // Local copy of updatedAt, starting from its value at first composition. The effect below
    // refreshes it whenever canEdit or updatedAt changes.
    val updatedAt = remember { mutableStateOf(state.updatedAt) }
    LaunchedEffect(state.canEdit, state.updatedAt) { updatedAt.value = state.updatedAt }
    var showActions by remember { mutableStateOf(false) }
    val stageState by viewModel.stageState.collectAsState()
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TeamTitle()
        ToggleChip(selected = true) {
            // Falls back to "объект" when there is no current shift id.
            SectionLabel(currentShiftId ?: "объект")
            if (updatedAt.value != null) {
                IconLabel(stageState.toString(), StatusStyles.SUCCESS_DARK)
            }
            HintText("Комментарий") { showActions = true }
        }
        // Uses the same fallback; for example, a null id gives "объект · окно / этап · просмотр".
        val subtitle = (currentShiftId ?: "объект") + " · окно / этап · просмотр"
        InfoRow(
            "Структура объекта",
            subtitle,
            Icons.Default.Place,
            StatusStyles.PRIMARY_SOFT,
            StatusStyles.PRIMARY_DEEP,
        ) { onOpenTasks() }
        // Without edit rights, neither the report button (route "reports") nor the chat button is
        // composed.
        if (state.canEdit) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                OutlinedButton(
                    onClick = { navController.navigate("reports") },
                    modifier = Modifier.weight(1f).height(48.dp),
                    shape = RoundedCornerShape(100),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = StatusStyles.PRIMARY),
                    border = BorderStroke(1.dp, StatusStyles.OUTLINE),
                ) { Text("Отчёт") }
                FilledTonalButton(
                    onClick = onOpenChat,
                    modifier = Modifier.weight(1f).height(48.dp),
                    shape = RoundedCornerShape(100),
                    colors = ButtonDefaults.filledTonalButtonColors(
                        containerColor = StatusStyles.SECONDARY_BACKGROUND,
                        contentColor = StatusStyles.SECONDARY_CONTENT,
                    ),
                ) { Text("Чат") }
            }
        }
        Spacer(Modifier.height(70.dp))
    }
    // Sending calls sendObjectComment with the entered text and closes the sheet. Dismissing
    // closes it and discards the text.
    if (showActions) {
        ActionMenu(
            onSelect = { comment ->
                viewModel.sendObjectComment(comment)
                showActions = false
            },
            onDismiss = { showActions = false },
        )
    }
}
