/*
 * Builds the installer's shift screen in Jetpack Compose. Before a shift it offers object
 * selection and a start button; during an Active shift it shows the worked, pause and idle timers,
 * a cabinet progress bar, today's photo slots, and the pause, idle and finish controls.
 * ShiftScreen reads state flows from ShiftViewModel and InstallerHomeViewModel and sends user
 * actions back to them, keeping only the open or closed state of its dialogs and sheets locally.
 * The other composables receive data and callbacks from it, except notificationsHeader, which gets
 * its own unread count from a Hilt view model. While the screen is at least STARTED it calls
 * vm.tick once a second, and it calls vm.refresh on every resume.
 */
package app.installer.home

import kotlinx.coroutines.CoroutineScope
import app.ui.buttons.NotificationsBadgeRefresh
import app.brand.AppLogo
import app.coachmark.GuideItem
import app.coachmark.rememberCoachmarkState
import app.shift.Active
import app.shift.PhotoSlot
import app.shift.PhotoSlotStatus
import app.theme.StageStatus
import app.theme.ThemedSurface
import app.theme.extendedColors

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.HourglassEmpty
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController

import com.talvitor.work.data.remote.dto.objects.SiteObjectDto
import com.talvitor.work.presentation.components.CoachmarkViewModel
import com.talvitor.work.presentation.screens.installer.InstallerHomeViewModel
import com.talvitor.work.presentation.screens.notifications.NotificationsBadgeViewModel
import com.talvitor.work.presentation.screens.shift.ShiftViewModel

import kotlinx.coroutines.delay

/**
 * Coachmark steps that ShiftScreen passes to coachmarkState.show the first time a shift is seen as
 * active; the string ids are the first argument of each GuideItem, in display order.
 */
val guides = listOf(
    GuideItem("shift", "Ваша смена", "Таймер смены и чистое время. Пауза, обед, перекур и простой считаются отдельно."),
    GuideItem("cabinet", "Сейчас работаю", "Отметьте кабинет — фото будут привязываться к нему автоматически."),
    GuideItem("breaks", "Перерывы и простой", "«Пауза» раскроет выбор: пауза, обед, перекур или простой. Простой оплачивается, обед и перекур — нет, поэтому спрашиваем что именно."),
    GuideItem("camera", "Камера", "Снимайте фото по часам с привязкой к окну и этапу монтажа."),
    GuideItem("curator", "Связь с куратором", "Нажмите «Куратор» — позвонить куратору или открыть чат.")
)

/**
 * Cabinet picker sheet with a search box. It either returns an existing option through onPick or
 * proposes the typed text as a new cabinet through onAddCustom. The caller closes the sheet in
 * each callback, and because the query is held with remember it starts empty every time the sheet
 * opens again.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun searchableList(
    items: List<CabinetOption>,
    onPick: (CabinetOption) -> Unit,
    onAddCustom: (String) -> Unit,
    onClose: () -> Unit
) {
    // skipPartiallyExpanded makes the sheet open straight to full height, so the search field and
    // list are visible at once.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var query by remember { mutableStateOf("") }
    // Recomputed on each recomposition rather than remembered; a blank query (empty or only
    // spaces) shows every option unfiltered.
    val filtered = if (query.isBlank()) {
        items
    } else {
        // An option matches if the query appears anywhere in its title or in its path, ignoring
        // case. For example, "101" matches both the title "Кабинет 101" and a path that contains
        // "101".
        items.filter {
            it.title.contains(query, ignoreCase = true) || it.path.contains(query, ignoreCase = true)
        }
    }
    ModalBottomSheet(onDismissRequest = onClose, sheetState = sheetState) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            OutlinedTextField(
                value = query,
                onValueChange = { query = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Поиск по списку…") },
                singleLine = true
            )
            // The add button appears only when no title equals the trimmed query, ignoring case.
            // Typing " кабинет 101 " while "Кабинет 101" exists shows no button; typing "Кабинет
            // 10" shows it, even if that text matches other titles partially.
            if (query.isNotBlank() && items.none { it.title.equals(query.trim(), ignoreCase = true) }) {
                // The trimmed text is passed on, so leading and trailing spaces never become part
                // of a new cabinet name.
                TextButton(onClick = { onAddCustom(query.trim()) }) {
                    Text("Добавить «${query.trim()}»")
                }
            }
            LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // Each row shows the option's path under its title; tapping the row hands the
                // whole option to onPick.
                items(filtered) { option ->
                    ListItem(
                        headlineContent = { Text(option.title) },
                        supportingContent = { Text(option.path) },
                        modifier = Modifier.clickable { onPick(option) }
                    )
                }
            }
        }
    }
}

/**
 * Root of the shift screen. It collects view model flows, wires the one-off effects (navigation
 * events, snackbars, lifecycle refresh, the tick loop, coachmarks, the first jump to the camera)
 * and chooses between the active-shift layout and the start-shift layout based on whether
 * shiftState is Active.
 */
@Composable
fun ShiftScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    vm: ShiftViewModel = hiltViewModel(),
    homeVm: InstallerHomeViewModel = hiltViewModel()
) {
    val shiftState by vm.shiftState.collectAsState()
    val workedSeconds by vm.workedSeconds.collectAsState()
    val pauseKind by vm.pauseKind.collectAsState()
    val pauseSeconds by vm.pauseSeconds.collectAsState()
    val idleSeconds by vm.idleSeconds.collectAsState()
    val isLoading by vm.isLoading.collectAsState()
    val objects by vm.objects.collectAsState()
    val selectedObjectName by vm.selectedObjectName.collectAsState()
    val pauseReasons by vm.pauseReasons.collectAsState()
    val cabinetTree by homeVm.cabinets.collectAsState()
    val cabinetOptions by homeVm.cabinetOptions.collectAsState()
    val activeCabinet by homeVm.activeCabinet.collectAsState()
    val photoSlots by homeVm.photoSlots.collectAsState()
    // Both picker flags use plain remember, so an open picker closes after a configuration change.
    var showCabinetPicker by remember { mutableStateOf(false) }
    var showObjectPicker by remember { mutableStateOf(false) }

    // Runs on first composition and again whenever the selected object name changes, so the
    // cabinet tree always follows the current object.
    LaunchedEffect(selectedObjectName) {
        homeVm.loadCabinets(selectedObjectName)
    }
    LaunchedEffect(Unit) {
        // Collects for as long as the screen stays in composition; each emitted route is navigated
        // to directly, with no extra options.
        homeVm.navigationEvents.collect { route -> navController.navigate(route) }
    }

    val snackbarHostState = remember { SnackbarHostState() }
    val shiftMessage by vm.message.collectAsState()
    // Keyed on the message value, so receiving an identical message again does not show a second
    // snackbar. A new message cancels the effect that is still waiting on the previous snackbar.
    LaunchedEffect(shiftMessage) {
        shiftMessage?.let { snackbarHostState.showSnackbar(it) }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        // Adding an observer to a lifecycle that is already resumed replays events up to its
        // current state, so refresh also runs once right after the screen appears, not only on
        // later returns to it.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) vm.refresh()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The observer is removed when the screen leaves composition or the lifecycle owner
        // changes; otherwise old observers would keep calling refresh.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    LaunchedEffect(Unit) {
        // repeatOnLifecycle cancels the loop when the lifecycle drops below STARTED and restarts
        // it on the next start, so no ticks happen while the app is in the background.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            while (true) {
                vm.tick()
                // The one-second delay comes after tick, so the first tick runs as soon as the
                // screen starts.
                delay(1_000)
            }
        }
    }

    val homeMessage by homeVm.message.collectAsState()
    LaunchedEffect(homeMessage) {
        homeMessage?.let {
            // showSnackbar suspends until the snackbar is dismissed or times out, so the cabinet
            // reload runs only after that. If a newer message arrives first, the effect is
            // cancelled and this reload is skipped.
            snackbarHostState.showSnackbar(it)
            homeVm.loadCabinets(selectedObjectName)
        }
    }

    // Null for any shift state other than Active; this one value chooses the whole layout below.
    val activeState = shiftState as? Active
    // Copied into a local val because a delegated property cannot be smart-cast after the null
    // check.
    val tree = cabinetTree
    // Share of finished window stages per cabinet, averaged over all cabinets
    val progress = if (tree == null) {
        // With total set to zero, the progress bar and its counter are hidden.
        ShiftProgress(0f, 0, 0)
    } else {
        val cabinets = tree.floors
            .flatMap { floor -> floor.zones }
            .flatMap { zone -> zone.cabinets }
        if (cabinets.isEmpty()) {
            ShiftProgress(0f, 0, 0)
        } else {
            // A cabinet counts as done only if it has at least one window and every window has all
            // three raw status strings exactly equal to "approved". This is a stricter test than
            // the StageStatus set used for the bar.
            val approvedCount = cabinets.count { cabinet ->
                cabinet.windows.isNotEmpty() && cabinet.windows.all { window ->
                    window.statusKarkas == "approved" &&
                        window.statusPodokonnik == "approved" &&
                        window.statusEkran == "approved"
                }
            }
            // Example: cabinet A has two windows, one with two finished stages out of three
            // (0.667) and one with all three finished (1.0), giving 0.833; cabinet B has no
            // windows and gives 0. The bar then shows (0.833 + 0) / 2 ≈ 0.417.
            val average = cabinets.map { cabinet ->
                if (cabinet.windows.isEmpty()) {
                    0f
                } else {
                    cabinet.windows.map { window ->
                        val stages = listOf(
                            StageStatus.fromString(window.statusKarkas),
                            StageStatus.fromString(window.statusPodokonnik),
                            StageStatus.fromString(window.statusEkran)
                        )
                        // A stage counts as finished if fromString maps it to DONE, ACCEPTED or
                        // APPROVED; each window contributes finished / 3.
                        val finished = setOf(StageStatus.DONE, StageStatus.ACCEPTED, StageStatus.APPROVED)
                        stages.count { it in finished } / 3f
                    }.average().toFloat()
                }
            }.average().toFloat()
            ShiftProgress(average, cabinets.size, approvedCount)
        }
    }

    val coachmarkState = rememberCoachmarkState()
    val coachmarkVm: CoachmarkViewModel = hiltViewModel()
    // Keyed on whether a shift is active, so it runs once at composition and again each time the
    // shift starts or ends. The guide appears only when a shift is active and
    // coachmarkVm.shouldShow("shift") returns true, and dismiss("shift") is called right after
    // showing it.
    LaunchedEffect(activeState != null) {
        if (activeState != null && coachmarkVm.shouldShow("shift")) {
            coachmarkState.show(guides)
            coachmarkVm.dismiss("shift")
        }
    }

    var cameraOpened by rememberSaveable { mutableStateOf(false) }
    // cameraOpened limits the automatic jump to the camera to once while this screen's back stack
    // entry lives; a new shift id reruns the effect, but the flag still blocks a second jump.
    LaunchedEffect(activeState?.id) {
        // rememberSaveable keeps the flag through configuration changes and saved-state
        // restoration, so rotating the device does not open the camera a second time.
        if (activeState != null && !cameraOpened) {
            cameraOpened = true
            navController.navigate("camera")
        }
    }

    // These dialog flags use plain remember and reset to closed after a configuration change.
    var showPauseReasons by remember { mutableStateOf(false) }
    var showFinishConfirm by remember { mutableStateOf(false) }
    var showIdleReasons by remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()

    ThemedSurface {
        Scaffold(
            modifier = modifier,
            snackbarHost = { SnackbarHost(snackbarHostState) }
        ) { padding ->
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(scrollState)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The header's upload count is the number of photo slots still PENDING.
                // failedCount is not passed, so its dialog always shows zero errors from here.
                notificationsHeader(
                    title = selectedObjectName,
                    photoCount = photoSlots.count { it.status == PhotoSlotStatus.PENDING },
                    navController = navController,
                    onClose = { navController.popBackStack() }
                )
                if (activeState != null) {
                    Card(Modifier.fillMaxWidth()) {
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.spacedBy(6.dp)
                        ) {
                            // The main figure is worked time; pause and idle time are shown
                            // smaller beneath it, each formatted as hours and minutes.
                            Text(formatDuration(workedSeconds), fontSize = 34.sp, fontWeight = FontWeight.Black)
                            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                                IconLabel(
                                    Icons.Filled.Pause,
                                    formatDuration(pauseSeconds),
                                    MaterialTheme.colorScheme.onSurfaceVariant
                                )
                                IconLabel(
                                    Icons.Filled.HourglassEmpty,
                                    formatDuration(idleSeconds),
                                    MaterialTheme.colorScheme.onSurfaceVariant
                                )
                            }
                            // Hidden when there is no tree or the tree has no cabinets. The
                            // counter reads fully approved cabinets over all cabinets, for example
                            // "2/7".
                            if (progress.total > 0) {
                                LinearProgressIndicator(
                                    progress = { progress.progress },
                                    modifier = Modifier.fillMaxWidth()
                                )
                                Text(
                                    "${progress.done}/${progress.total}",
                                    style = MaterialTheme.typography.labelSmall
                                )
                            }
                        }
                    }
                    // Shows the active cabinet, or a placeholder label when none is set; tapping
                    // the bar opens the cabinet picker.
                    titleBar(activeCabinet ?: "Сейчас работаю") { showCabinetPicker = true }
                    // The camera route uses activeState.shiftId together with the tapped slot's
                    // id. This is a different field from activeState.id, which other code here
                    // uses as the shift key.
                    objectsSection(photoSlots) { id -> navController.navigate("camera/${activeState.shiftId}/$id") }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // A non-null pauseKind means a pause or idle period is running, so only
                        // resume and finish are offered; otherwise pause and idle can be started.
                        if (pauseKind != null) {
                            // Every action button here is disabled while isLoading is true, so
                            // repeated taps cannot send the same request again.
                            Button(onClick = { vm.resume() }, enabled = !isLoading) { Text("Продолжить") }
                        } else {
                            Button(onClick = { showPauseReasons = true }, enabled = !isLoading) { Text("Пауза") }
                            // Idle opens the same reasonPicker with the same pauseReasons list as
                            // pause, but the chosen reason goes to vm.startIdle.
                            OutlinedButton(onClick = { showIdleReasons = true }, enabled = !isLoading) { Text("Простой") }
                        }
                        OutlinedButton(onClick = { showFinishConfirm = true }, enabled = !isLoading) { Text("Завершить") }
                    }
                } else {
                    // Without an active shift, the bar shows the selected object and opens the
                    // object picker instead of the cabinet picker.
                    titleBar(selectedObjectName) { showObjectPicker = true }
                    Button(
                        onClick = { vm.startShift() },
                        enabled = !isLoading,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text("Начать смену")
                    }
                }
            }
        }
        if (showPauseReasons) {
            // Each reason dialog closes only after its callback has passed the reason to the view
            // model; cancelling just clears the flag.
            reasonPicker(
                reasons = pauseReasons,
                onClose = { showPauseReasons = false },
                onSelect = { reason ->
                    vm.pause(reason)
                    showPauseReasons = false
                }
            )
        }
        if (showIdleReasons) {
            reasonPicker(
                reasons = pauseReasons,
                onClose = { showIdleReasons = false },
                onSelect = { reason ->
                    vm.startIdle(reason)
                    showIdleReasons = false
                }
            )
        }
        if (showFinishConfirm) {
            // Finishing needs an explicit confirmation, and vm.finishShift is called only from the
            // confirm button.
            AlertDialog(
                onDismissRequest = { showFinishConfirm = false },
                confirmButton = {
                    TextButton(onClick = {
                        vm.finishShift()
                        showFinishConfirm = false
                    }) { Text("Завершить") }
                },
                dismissButton = {
                    TextButton(onClick = { showFinishConfirm = false }) { Text("Отмена") }
                },
                title = { Text("Завершить смену?") }
            )
        }
    }

    // Both pickers are bottom sheets drawn outside ThemedSurface, on top of the whole screen.
    if (showObjectPicker) {
        objectListByName(
            objects = objects,
            selectedName = selectedObjectName,
            onSelect = { obj ->
                vm.selectObject(obj, activeState?.id)
                showObjectPicker = false
            },
            onDismiss = { showObjectPicker = false }
        )
    }

    if (showCabinetPicker) {
        searchableList(
            items = cabinetOptions,
            onPick = { option ->
                homeVm.selectCabinet(option)
                showCabinetPicker = false
            },
            onAddCustom = { name ->
                homeVm.addCabinet(name)
                showCabinetPicker = false
            },
            onClose = { showCabinetPicker = false }
        )
    }
}

/**
 * Bottom sheet that lists objects by name with a search box. It marks the currently selected
 * object and reports the tapped object through onSelect; the caller is responsible for closing it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun objectListByName(
    objects: List<SiteObjectDto>,
    selectedName: String,
    onSelect: (SiteObjectDto) -> Unit,
    onDismiss: () -> Unit
) {
    var search by remember { mutableStateOf("") }
    // Memoised on both the list and the search text, so filtering runs only when one of them
    // changes. A blank search shows every object.
    val filtered = remember(objects, search) {
        if (search.isBlank()) objects else objects.filter { it.name.contains(search, ignoreCase = true) }
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        containerColor = MaterialTheme.colorScheme.surface
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text("Выберите объект", fontWeight = FontWeight.Bold)
            OutlinedTextField(
                value = search,
                onValueChange = { search = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Поиск") },
                singleLine = true
            )
            LazyColumn(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                items(filtered) { obj ->
                    ListItem(
                        headlineContent = { Text(obj.name) },
                        trailingContent = if (obj.name == selectedName) {
                            { Icon(Icons.Filled.Check, null) }
                        } else {
                            null
                        },
                        modifier = Modifier.clickable { onSelect(obj) }
                    )
                }
            }
            // The "nothing found" text appears only when the search filters a non-empty list down
            // to nothing; an empty object list shows an empty sheet instead.
            if (filtered.isEmpty() && objects.isNotEmpty()) {
                Text("Ничего не найдено", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

/**
 * Square tile for one photo slot, colored and iconed by status, with the slot label underneath.
 * LOCKED tiles do not respond to taps.
 */
@Composable
fun StatusCard(site: PhotoSlot, onClick: () -> Unit) {
    val extendedColors = extendedColors()
    // The when expression covers all five statuses used here, and each one gets its own color and
    // icon pair.
    val (statusColor, statusIcon) = when (site.status) {
        PhotoSlotStatus.EMPTY -> MaterialTheme.colorScheme.surfaceVariant to Icons.Outlined.PhotoCamera
        PhotoSlotStatus.PENDING -> extendedColors.warning to Icons.Filled.CloudUpload
        PhotoSlotStatus.UPLOADED -> extendedColors.success to Icons.Filled.CheckCircle
        PhotoSlotStatus.REJECTED -> MaterialTheme.colorScheme.error to Icons.Filled.Error
        PhotoSlotStatus.LOCKED -> MaterialTheme.colorScheme.surfaceVariant to Icons.Filled.Lock
    }
    // PENDING, UPLOADED and REJECTED count as filled: they get a fully opaque background and a
    // white icon. EMPTY and LOCKED are drawn at 0.4 alpha with a muted icon.
    val isFilled = site.status != PhotoSlotStatus.EMPTY && site.status != PhotoSlotStatus.LOCKED

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier
                .size(54.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(statusColor.copy(alpha = if (isFilled) 1f else 0.4f))
                .clickable(enabled = site.status != PhotoSlotStatus.LOCKED, onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = statusIcon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = if (isFilled) Color.White else MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        Text(
            text = site.label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * Small icon followed by bold label text, both tinted with the same color; it is used for the
 * timers and the photo counter.
 */
@Composable
fun IconLabel(icon: ImageVector, text: String, color: Color) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, null, Modifier.size(13.dp), tint = color)
        Text(
            text = text,
            color = color,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * Full-width card whose entire area is clickable, showing a bold title; the screen uses it to open
 * the object and cabinet pickers.
 */
@Composable
fun titleBar(title: String, onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation()
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(16.dp),
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Dialog for choosing a pause or idle reason from a list, plus a free-text "Другая причина"
 * option. Confirm passes the final text to onSelect and stays disabled while that text is empty.
 */
@Composable
fun reasonPicker(
    reasons: List<String>,
    onClose: () -> Unit,
    onSelect: (String) -> Unit
) {
    // Generic "other" options are dropped; a free-text "Другая причина" entry is offered instead
    val skipTokens = setOf("другое", "другая", "другаяпричина", "другиепричины", "прочее", "иное", "инаяпричина")
    // The four built-in reasons are used only when the caller passes an empty list. A non-empty
    // list whose entries are all filtered out leaves only the free-text option.
    val base = reasons.ifEmpty { listOf("Нет материалов", "Ожидание задачи", "Нет инструмента", "Помеха на объекте") }
    // Names are lowercased and stripped of everything except letters before the check. For
    // example, "Другая причина" becomes "другаяпричина" and is dropped, so the appended free-text
    // entry never appears twice.
    val list = base.filter { r -> r.lowercase().filter { it.isLetter() } !in skipTokens }
    var picked by remember { mutableStateOf<String?>(null) }
    var extraText by remember { mutableStateOf("") }
    // For the free-text option the result is the trimmed typed text; otherwise it is the picked
    // label, or empty while nothing is picked.
    val finalText = if (picked == "Другая причина") extraText.trim() else (picked ?: "")

    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(
                onClick = { onSelect(finalText) },
                enabled = finalText.isNotEmpty()
            ) { Text("Подтвердить") }
        },
        dismissButton = {
            TextButton(onClick = onClose) { Text("Отмена") }
        },
        title = { Text("Укажите причину") },
        text = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                (list + "Другая причина").forEach { label ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { picked = label },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Both the row and the radio button set picked, so tapping anywhere on the
                        // line selects that reason.
                        RadioButton(selected = picked == label, onClick = { picked = label })
                        Text(label)
                    }
                }
                // The text field appears only while the free-text option is selected. Typed text
                // remains in extraText if another reason is picked and then this option is chosen
                // again.
                if (picked == "Другая причина") {
                    OutlinedTextField(
                        value = extraText,
                        onValueChange = { extraText = it },
                        label = { Text("Опишите причину") },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    )
}

/**
 * Row of today's photo slots under an uploaded/total counter. It draws nothing when there are no
 * slots.
 */
@Composable
fun objectsSection(shots: List<PhotoSlot>, onOpenPhotoById: (String) -> Unit) {
    if (shots.isEmpty()) return
    // Only UPLOADED slots count toward the counter; for example, 3 uploaded out of 5 slots reads
    // "СЕГОДНЯ · 3/5".
    val uploaded = shots.count { it.status == PhotoSlotStatus.UPLOADED }
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        IconLabel(
            Icons.Filled.PhotoLibrary,
            "СЕГОДНЯ · $uploaded/${shots.size}",
            MaterialTheme.colorScheme.onSurfaceVariant
        )
        // Slots are laid out in one horizontally scrolling row instead of wrapping, and each tile
        // opens its slot by id.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            shots.forEach { s -> StatusCard(site = s, onClick = { onOpenPhotoById(s.id) }) }
        }
    }
}

/**
 * Header row with the app logo, an object chip, an upload-queue pill and a notifications bell with
 * an unread badge. The chip is clickable only when canSwitchObject returns true, and then it opens
 * ObjectSwitchMenu.
 */
@Composable
fun notificationsHeader(
    title: String,
    photoCount: Int,
    failedCount: Int = 0,
    navController: NavController,
    onClose: () -> Unit,
    hideTitle: Boolean = false
) {
    var showUploadInfo by remember { mutableStateOf(false) }
    val badgeVm: NotificationsBadgeViewModel = hiltViewModel()
    val unreadCount by badgeVm.unreadCount.collectAsState()
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = NotificationsBadgeRefresh(badgeVm, null) as suspend CoroutineScope.() -> Unit)
    var showObjectMenu by remember { mutableStateOf(false) }
    val canSwitch = canSwitchObject()

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!hideTitle) {
            AppLogo(28)
            Box(
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.primaryContainer)
                    .clickable(enabled = canSwitch) { showObjectMenu = true }
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Icons.Filled.Business,
                        null,
                        Modifier.size(14.dp),
                        tint = MaterialTheme.colorScheme.onPrimaryContainer
                    )
                    Text(
                        text = title + if (canSwitch) "  ▾" else "",
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
            // The weighted spacer pushes the pill and bell to the end. With hideTitle set there is
            // no spacer, so they sit at the start of the row.
            Spacer(Modifier.weight(1f))
        }
        // The upload pill is shown only while at least one photo is queued; tapping it opens a
        // dialog with the queued and failed counts.
        if (photoCount > 0) {
            Box(
                Modifier
                    .clip(RoundedCornerShape(999.dp))
                    .background(extendedColors().info)
                    .clickable { showUploadInfo = true }
                    .padding(horizontal = 8.dp, vertical = 3.dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(3.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(Icons.Filled.CloudUpload, null, Modifier.size(12.dp), tint = extendedColors().onInfo)
                    Text(
                        text = photoCount.toString(),
                        color = extendedColors().onInfo,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
        if (showUploadInfo) {
            AlertDialog(
                onDismissRequest = { showUploadInfo = false },
                confirmButton = {
                    TextButton(onClick = { showUploadInfo = false }) { Text("OK") }
                },
                dismissButton = {
                    TextButton(onClick = { showUploadInfo = false }) { Text("Закрыть") }
                },
                title = { Text("Отправка фото") },
                text = { Text("В очереди: $photoCount\nОшибок: $failedCount") }
            )
        }
        Box {
            IconButton(onClick = { navController.navigate("notifications") }) {
                Icon(Icons.Outlined.Notifications, contentDescription = null)
            }
            // The badge is drawn over the bell's top-right corner and only when the unread count
            // is above zero.
            if (unreadCount > 0) {
                Badge(
                    Modifier
                        .align(Alignment.TopEnd)
                        .offset((-4).dp, 4.dp)
                ) {
                    Text(unreadCount.toString())
                }
            }
        }
    }
    // Always composed; it receives the open flag and decides its own visibility from it.
    ObjectSwitchMenu(showObjectMenu, navController, onDismiss = { showObjectMenu = false })
}

/**
 * Formats a second count as hours and minutes using integer division, dropping leftover seconds.
 * For example, 3725 s gives h = 1, m = 2 and "1ч 2м", while 59 s gives "0м". The hours part is
 * left out when it is zero.
 */
fun formatDuration(seconds: Long): String {
    val h = seconds / 3600; val m = (seconds % 3600) / 60
    return if (h > 0) "${h}ч ${m}м" else "${m}м"
}
