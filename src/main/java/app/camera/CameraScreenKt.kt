/*
 * Builds the Compose UI of a camera screen whose bottom sheet binds a photo to a floor, zone,
 * cabinet and window of a loaded object tree, adds a stage, a note and a final-photo flag, and
 * then uploads it. CameraScreen owns the camera permission state, the camera provider future and
 * the sheet state, and passes view-model flows down to CameraContent in the sheet and to
 * CameraScreenContent in the body. CameraContent reads every selection from CameraViewModel flows
 * and changes them only through the view model's select, note and create methods, so the chosen
 * path lives in the view model, not in these composables. The dropdown, chip, voice-input and
 * dialog composables hold only their own remembered UI state and report choices through callbacks.
 */
package app.camera

import android.Manifest
import android.content.pm.PackageManager
import android.speech.SpeechRecognizer
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.GridOn
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Layers
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.PriorityHigh
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.ui.theme.appColors
import app.voice.VoiceRecognizerHolder
import com.talvitor.work.presentation.screens.camera.CameraViewModel
import kotlinx.coroutines.launch

/** The new cabinet's dialog, by the names of the step lambdas: busy while [enabled], [content] takes the name, [onAction] closes it. */
@Composable
@JvmName("ActionButtonOfStep")
fun ActionButton(enabled: Boolean, content: (Any?) -> Unit, onAction: () -> Unit) =
    ActionButton(isLoading = enabled, onConfirm = { content(it) }, onDismiss = onAction)

/**
 * Shows an alert dialog asking for a cabinet name and passes the trimmed text to onConfirm; while
 * isLoading is true every control is disabled.
 */
@Composable
fun ActionButton(
    isLoading: Boolean,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The typed name lives only while the dialog stays in composition, so reopening the dialog
    // starts from an empty field.
    val name = remember { mutableStateOf("") }

    // Back presses and outside taps are ignored while loading. Confirm needs a non-blank name: "
    // " keeps it disabled, and " 12A " is sent as "12A".
    AlertDialog(
        onDismissRequest = { if (!isLoading) onDismiss() },
        confirmButton = {
            TextButton(
                onClick = { onConfirm(name.value.trim()) },
                enabled = !isLoading && name.value.isNotBlank(),
            ) {
                Text(text = "Создать")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !isLoading) {
                Text(text = "Отмена")
            }
        },
        title = { Text(text = "Новый кабинет") },
        text = {
            OutlinedTextField(
                value = name.value,
                onValueChange = { name.value = it },
                enabled = !isLoading,
                singleLine = true,
            )
        },
    )
}

/**
 * Right-aligned compact text button used as an inline action under a selector; zero vertical
 * padding keeps it from adding height between fields.
 */
@Composable
fun ChoiceChip(
    label: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
    ) {
        TextButton(
            onClick = onClick,
            enabled = enabled,
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
        ) {
            Text(text = label)
        }
    }
}

/**
 * Alert dialog for a new window's number, prefilled with initialNumber; confirm passes the parsed
 * number and is enabled only for a positive value while not loading.
 */
@Composable
fun HourSelector(
    initialNumber: Int,
    isLoading: Boolean,
    onConfirm: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // The text is remembered once, so a later change of initialNumber while the dialog is shown
    // does not replace what is in the field.
    val numberText = remember { mutableStateOf(initialNumber.toString()) }
    // The field keeps digits only, so parsing fails just on empty text or on a value beyond Int
    // range, and both become 0, which disables confirm. Example: "12" gives 12, "" gives 0, and
    // "99999999999" overflows to null and so 0.
    val number = numberText.value.toIntOrNull() ?: 0

    // As in the name dialog, outside dismissal is ignored while isLoading is true.
    AlertDialog(
        onDismissRequest = { if (!isLoading) onDismiss() },
        confirmButton = {
            TextButton(
                onClick = { onConfirm(number) },
                enabled = !isLoading && number > 0,
            ) {
                Text(text = "Создать")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !isLoading) {
                Text(text = "Отмена")
            }
        },
        title = { Text(text = "Новое окно") },
        text = {
            OutlinedTextField(
                value = numberText.value,
                onValueChange = { numberText.value = it.filter(Char::isDigit) },
                enabled = !isLoading,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
        },
    )
}

/**
 * Hosts the camera screen: requests the camera permission, collects upload state from the view
 * model and lays out a bottom sheet scaffold with the binding form in the sheet and the camera
 * content in the body. orderId and orderNumber are passed unchanged to the upload call and to the
 * body content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CameraScreen(
    navController: NavController,
    orderId: String? = null,
    orderNumber: Int? = null,
    viewModel: CameraViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    // Starts from the current grant, so a camera that is already permitted needs no request; the
    // launcher callback below overwrites it with the user's answer.
    var hasCameraPermission by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED,
        )
    }
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        hasCameraPermission = isGranted
    }
    // remember keeps one provider future for the composable's lifetime instead of calling
    // getInstance on every recomposition.
    val cameraProviderFuture = remember {
        ProcessCameraProvider.getInstance(context)
    }
    // These holders are created here and passed down whole, so the body content can both read and
    // write them and they survive its recompositions.
    val previewView = remember { mutableStateOf<PreviewView?>(null) }
    val isProcessing = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val isUploading by viewModel.isUploading.collectAsState()
    val uploadError by viewModel.uploadError.collectAsState()
    val uploadResult by viewModel.uploadResult.collectAsState()

    // Runs once when the screen enters composition; if the user denies the permission, it is not
    // asked for again until the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        if (!hasCameraPermission) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
    // Each navigateBack emission pops one back stack entry; collection is cancelled with the
    // effect when the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.navigateBack.collect {
            navController.popBackStack()
        }
    }

    // skipHiddenState stops the sheet from being swiped fully away, so it stays between the 110 dp
    // peek height and fully expanded.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberStandardBottomSheetState(
            initialValue = SheetValue.PartiallyExpanded,
            skipHiddenState = true,
        ),
    )

    // The sheet receives the view model's uploadError, while the local errorMessage state goes to
    // the body. The sheet's take-photo callback only collapses the sheet to its peek height, and
    // its upload callback hands the context and order identifiers to the view model.
    BottomSheetScaffold(
        sheetContent = {
            CameraContent(
                viewModel = viewModel,
                isUploading = isUploading,
                errorMessage = uploadError,
                onTakePhoto = { scope.launch { scaffoldState.bottomSheetState.partialExpand() } },
                onUpload = { viewModel.uploadPhoto(context, orderId, orderNumber) },
            )
        },
        scaffoldState = scaffoldState,
        sheetPeekHeight = 110.dp,
        topBar = {
            TopAppBar(
                title = { Text(text = "Камера") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        // The back arrow pops the back stack directly, the same step a
                        // navigateBack event triggers.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { paddingValues ->
        CameraScreenContent(
            paddingValues = paddingValues,
            hasCameraPermission = hasCameraPermission,
            cameraProviderFuture = cameraProviderFuture,
            lifecycleOwner = lifecycleOwner,
            previewView = previewView,
            isProcessing = isProcessing,
            errorMessage = errorMessage,
            uploadResult = uploadResult,
            viewModel = viewModel,
            isUploading = isUploading,
            context = context,
            orderId = orderId,
            orderNumber = orderNumber,
            scope = scope,
            scaffoldState = scaffoldState,
            permissionLauncher = permissionLauncher,
        )
    }
}

/**
 * Note text field with a microphone button that appends recognized speech to the current value;
 * the button is shown only when speech recognition is available on the device.
 */
@Composable
fun VoiceInputField(
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
) {
    val context = LocalContext.current
    var isListening by remember { mutableStateOf(false) }
    // One holder per composition, destroyed in the DisposableEffect below when the field leaves
    // composition.
    val voiceHolder = remember { VoiceRecognizerHolder(context) }
    // Checked once when first composed; availability is not re-evaluated on recomposition.
    val isAvailable = remember { SpeechRecognizer.isRecognitionAvailable(voiceHolder.context) }
    // While listening, the 600 ms tween toward half size repeats in reverse forever, so the icon
    // pulses; when listening stops, snap() returns it to full size with no animation.
    val micScale by animateFloatAsState(
        targetValue = if (isListening) 0.5f else 1.0f,
        animationSpec = if (isListening) {
            infiniteRepeatable(tween(600), RepeatMode.Reverse)
        } else {
            snap()
        },
        label = "mic_pulse",
    )
    // Used when RECORD_AUDIO is not yet granted; on a grant it starts listening right away, like
    // the direct path in the button, and on a denial nothing changes.
    val audioPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        if (isGranted) {
            isListening = true
            voiceHolder.startListening { text ->
                isListening = false
                // Joins with one space. Example: value "fixed frame" plus recognized "and sill"
                // gives "fixed frame and sill"; a blank value takes the recognized text alone.
                onValueChange(if (value.isBlank()) text else "$value $text")
            }
        }
    }

    // Releases the recognizer when the field leaves composition.
    DisposableEffect(Unit) {
        onDispose { voiceHolder.destroy() }
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // isError outlines the field while the note is blank, matching CameraContent's rule that
        // an upload needs a non-blank note.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            enabled = enabled,
            label = { Text(text = "Комментарий") },
            placeholder = { Text(text = "Что сделали?") },
            isError = value.isBlank(),
            shape = MaterialTheme.shapes.medium,
        )
        if (isAvailable) {
            Spacer(modifier = Modifier.width(8.dp))
            IconButton(
                onClick = {
                    when {
                        // Branch order matters: a tap while listening only stops recognition;
                        // otherwise listening starts at once if audio is granted, else the
                        // permission is requested.
                        isListening -> {
                            voiceHolder.stopListening()
                            isListening = false
                        }
                        ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.RECORD_AUDIO,
                        ) == PackageManager.PERMISSION_GRANTED -> {
                            isListening = true
                            voiceHolder.startListening { text ->
                                isListening = false
                                onValueChange(if (value.isBlank()) text else "$value $text")
                            }
                        }
                        else -> audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    }
                },
                enabled = enabled,
            ) {
                Icon(
                    imageVector = Icons.Filled.Mic,
                    contentDescription = null,
                    modifier = Modifier.scale(micScale),
                )
            }
        }
    }
}

/**
 * Read-only dropdown over (id, name) pairs: it shows the name whose id equals selectedId and
 * reports the id of a picked entry. CameraContent uses it for floor, zone and window.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FloorSelector(
    label: String,
    options: List<Pair<String, String>>,
    selectedId: String?,
    onSelect: (String) -> Unit,
    enabled: Boolean,
) {
    val isExpanded = remember { mutableStateOf(false) }
    // Empty text when nothing is selected or when selectedId is not among the options, for example
    // after a parent selection changed.
    val selectedName = options.find { it.first == selectedId }?.second.orEmpty()

    // The menu opens only when enabled; closing still works through dismissal and item clicks.
    ExposedDropdownMenuBox(
        expanded = isExpanded.value,
        onExpandedChange = { if (enabled) isExpanded.value = it },
        modifier = Modifier.fillMaxWidth(),
    ) {
        OutlinedTextField(
            value = selectedName,
            onValueChange = {},
            readOnly = true,
            enabled = enabled,
            label = { Text(text = label) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = isExpanded.value) },
            modifier = Modifier.menuAnchor().fillMaxWidth(),
        )
        ExposedDropdownMenu(
            expanded = isExpanded.value,
            onDismissRequest = { isExpanded.value = false },
        ) {
            options.forEach { (id, name) ->
                DropdownMenuItem(
                    text = { Text(text = name) },
                    onClick = {
                        onSelect(id)
                        isExpanded.value = false
                    },
                )
            }
        }
    }
}

/**
 * Dropdown with an editable field: typed text filters options by name, ignoring case, and picking
 * an entry reports its id.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchableSelector(
    label: String,
    options: List<Pair<String, String>>,
    selectedId: String?,
    onSelect: (String) -> Unit,
    enabled: Boolean,
) {
    val expanded = remember { mutableStateOf(false) }
    val selectedName = options.find { it.first == selectedId }?.second.orEmpty()
    // Keyed on selectedName, so when the caller's selection changes the query resets to the new
    // name and drops any typed text; a pick reaches the field only this way, since onSelect does
    // not write the query.
    val query = remember(selectedName) { mutableStateOf(selectedName) }
    // Точное совпадение с одним из вариантов показывает весь список
    val filtered = remember(query.value, options) {
        // Example with names 101, 102 and 201: query "10" keeps 101 and 102, a blank query or
        // exactly "101" shows all three, and "9" leaves the menu empty.
        if (query.value.isBlank() || options.any { it.second == query.value }) {
            options
        } else {
            options.filter { it.second.contains(query.value, ignoreCase = true) }
        }
    }

    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { if (enabled) expanded.value = it },
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Any edit opens the menu, so matches appear while typing.
        OutlinedTextField(
            value = query.value,
            onValueChange = {
                query.value = it
                expanded.value = true
            },
            enabled = enabled,
            label = { Text(text = label) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
            singleLine = true,
            modifier = Modifier.menuAnchor().fillMaxWidth(),
        )
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
        ) {
            filtered.forEach { (id, name) ->
                DropdownMenuItem(
                    text = { Text(text = name) },
                    onClick = {
                        onSelect(id)
                        expanded.value = false
                    },
                )
            }
        }
    }
}

/**
 * Row of filter chips for a photo category, one per CategoryInfo entry; it highlights the chip
 * whose key equals selected and reports the key of a tapped chip.
 */
@Composable
fun PurposeChips(
    selected: String?,
    onSelect: (String) -> Unit,
    enabled: Boolean = true,
) {
    // Rebuilt on each composition because some colors come from the theme; the key strings are
    // what onSelect receives.
    val categories = listOf(
        CategoryInfo(MaterialTheme.colorScheme.primary, "hourly", "Ежечасное", Icons.Filled.Schedule),
        CategoryInfo(Color(0xFFDC2626), "urgent", "Срочно", Icons.Filled.PriorityHigh),
        CategoryInfo(MaterialTheme.colorScheme.error, "problem", "Проблема", Icons.Filled.Warning),
        CategoryInfo(appColors().accent, "question", "Вопрос", Icons.Filled.Info),
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        categories.forEach { cat ->
            val isSelected = selected == cat.key
            // The click handler also checks enabled. Selected chips get the category color at 90%
            // alpha with white label and icon; the others get translucent white with dark gray.
            FilterChip(
                selected = isSelected,
                onClick = { if (enabled) onSelect(cat.key) },
                label = {
                    Text(
                        text = cat.label,
                        fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                    )
                },
                enabled = enabled,
                leadingIcon = {
                    Icon(cat.icon, contentDescription = null, modifier = Modifier.size(18.dp))
                },
                colors = FilterChipDefaults.filterChipColors(
                    containerColor = Color.White.copy(alpha = 0.85f),
                    labelColor = Color.DarkGray,
                    iconColor = Color.DarkGray,
                    selectedContainerColor = cat.color.copy(alpha = 0.9f),
                    selectedLabelColor = Color.White,
                    selectedLeadingIconColor = Color.White,
                ),
            )
        }
    }
}

/**
 * Binding form in the bottom sheet: cascading selectors for floor, zone, cabinet and window, stage
 * chips, the note, the final-photo flag and one button. The button first triggers the photo and
 * uploads once a photo URI exists. New cabinets and windows are created through the two dialogs at
 * the end.
 */
@Composable
fun CameraContent(
    viewModel: CameraViewModel,
    isUploading: Boolean,
    errorMessage: String?,
    onTakePhoto: () -> Unit,
    onUpload: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val objectTree by viewModel.objectTree.collectAsState()
    val selectedFloorId by viewModel.selectedFloorId.collectAsState()
    val selectedZoneId by viewModel.selectedZoneId.collectAsState()
    val selectedCabinetId by viewModel.selectedCabinetId.collectAsState()
    val selectedWindowId by viewModel.selectedWindowId.collectAsState()
    val selectedStage by viewModel.selectedStage.collectAsState()
    val isFinalPhoto by viewModel.isFinalPhoto.collectAsState()
    val note by viewModel.note.collectAsState()
    val capturedPhotoUri by viewModel.capturedPhotoUri.collectAsState()
    val isCreating by viewModel.isCreating.collectAsState()
    // Dialog visibility is local UI state; the create request itself goes to the view model.
    var showCabinetDialog by remember { mutableStateOf(false) }
    var showWindowDialog by remember { mutableStateOf(false) }

    // Each level is looked up inside the selected parent, so a missing selection at any level
    // gives empty lists for every level below. Example: a null selectedZoneId yields no cabinets
    // and no windows, so those menus are empty.
    val floors = objectTree?.floors ?: emptyList()
    val selectedFloor = floors.find { it.floor.id == selectedFloorId }
    val zones = selectedFloor?.zones ?: emptyList()
    val selectedZone = zones.find { it.zone.id == selectedZoneId }
    val cabinets = selectedZone?.cabinets ?: emptyList()
    val selectedCabinet = cabinets.find { it.cabinet.id == selectedCabinetId }
    val windows = selectedCabinet?.windows ?: emptyList()
    // With no tree or an empty floor list, the selectors are replaced by a notice that the photo
    // goes out as hourly with no window binding.
    val hasObject = floors.isNotEmpty()
    // Example: note "done", a captured URI and no upload running gives true; a blank note, a null
    // URI or a running upload gives false.
    val canUpload = note.isNotBlank() && capturedPhotoUri != null && !isUploading

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 560.dp)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp)
            .padding(bottom = 24.dp),
    ) {
        Text(
            text = "Куда отнести фото?",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        Text(
            text = "Каскадный выбор + автозаполнение",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )

        Spacer(modifier = Modifier.height(12.dp))

        if (hasObject) {
            // Floor labels are built from floorNumber plus a suffix; zones show zoneCode and
            // cabinets show cabinetNumber.
            FloorSelector(
                label = "Этаж",
                options = floors.map { it.floor.id to "${it.floor.floorNumber}-й этаж" },
                selectedId = selectedFloorId,
                onSelect = { floorId -> viewModel.selectFloor(floorId) },
                enabled = !isUploading,
            )
            Spacer(modifier = Modifier.height(8.dp))
            FloorSelector(
                label = "Зона",
                options = zones.map { it.zone.id to it.zone.zoneCode },
                selectedId = selectedZoneId,
                onSelect = { zoneId -> viewModel.selectZone(zoneId) },
                enabled = !isUploading,
            )
            Spacer(modifier = Modifier.height(8.dp))
            SearchableSelector(
                label = "Кабинет",
                options = cabinets.map { it.cabinet.id to it.cabinet.cabinetNumber },
                selectedId = selectedCabinetId,
                onSelect = { cabinetId -> viewModel.selectCabinet(cabinetId) },
                enabled = !isUploading,
            )
            // Create actions appear only for a loaded tree whose readOnly is false, and only once
            // the parent level is chosen: a zone for a new cabinet, a cabinet for a new window.
            if (objectTree?.readOnly == false && selectedZoneId != null) {
                ChoiceChip(
                    label = "Новый кабинет",
                    enabled = !isUploading && !isCreating,
                    onClick = { showCabinetDialog = true },
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            FloorSelector(
                label = "Окно",
                options = windows.map { it.id to "Окно ${it.windowNumber}" },
                selectedId = selectedWindowId,
                onSelect = { windowId -> viewModel.selectWindow(windowId) },
                enabled = !isUploading,
            )
            if (objectTree?.readOnly == false && selectedCabinetId != null) {
                ChoiceChip(
                    label = "Новое окно",
                    enabled = !isUploading && !isCreating,
                    onClick = { showWindowDialog = true },
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = "Этап",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Stage keys are fixed strings passed to selectStage; selectedStage is compared
                // against them to mark the selected chip.
                listOf(
                    Triple("karkas", "Каркас", Icons.Filled.Build),
                    Triple("podokonnik", "Подоконник", Icons.Filled.Layers),
                    Triple("ekran", "Экран", Icons.Filled.GridOn),
                ).forEach { (key, title, icon) ->
                    FilterChip(
                        selected = selectedStage == key,
                        onClick = { viewModel.selectStage(key) },
                        label = { Text(text = title) },
                        enabled = !isUploading,
                        leadingIcon = {
                            Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
                        },
                    )
                }
            }
        } else {
            Text(
                text = "Объект не загружен — фото уйдёт как ежечасное (без привязки к окну).",
                modifier = Modifier.padding(vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        VoiceInputField(
            value = note,
            onValueChange = { viewModel.onNoteChange(it) },
            enabled = !isUploading,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(
                checked = isFinalPhoto,
                onCheckedChange = { viewModel.setFinalPhoto(it) },
                enabled = !isUploading,
            )
            Icon(
                imageVector = Icons.Filled.Verified,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = appColors().accent,
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = "Финальное фото (для приёмки)",
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        // Shows the upload error that CameraScreen passes in as errorMessage.
        if (errorMessage != null) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = errorMessage,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Clears focus first, so the keyboard closes before the sheet collapses or the upload
        // starts. Before a photo, the button is enabled whenever no upload is running; after a
        // photo, it needs canUpload.
        Button(
            onClick = {
                focusManager.clearFocus()
                if (capturedPhotoUri == null) onTakePhoto() else onUpload()
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            enabled = if (capturedPhotoUri == null) !isUploading else canUpload,
            shape = MaterialTheme.shapes.medium,
        ) {
            // While uploading, a spinner replaces the label.
            if (isUploading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    strokeWidth = 2.dp,
                    color = MaterialTheme.colorScheme.onPrimary,
                )
            } else {
                Text(text = if (capturedPhotoUri == null) "Сделать фото" else "Отправить фото")
            }
        }

        // Before a photo, a hint says the binding can be chosen now or later; after one, a red
        // hint appears only while the note is blank.
        if (capturedPhotoUri == null) {
            Text(
                text = "Привязку можно выбрать сейчас или потом — съёмке она не мешает",
                modifier = Modifier.padding(top = 6.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        } else if (note.isBlank()) {
            Text(
                text = "Напишите, что сделали — иначе куратор не поймёт кадр",
                modifier = Modifier.padding(top = 6.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }

        // The dialog closes right after createCabinet is called rather than waiting on isCreating,
        // which disables its controls only while it stays open.
        if (showCabinetDialog) {
            ActionButton(
                isLoading = isCreating,
                onConfirm = { name ->
                    viewModel.createCabinet(name)
                    showCabinetDialog = false
                },
                onDismiss = { showCabinetDialog = false },
            )
        }
        // initialNumber is read from nextWindowNumber on each composition, but HourSelector keeps
        // only the first value. The dialog closes right after createWindow is called.
        if (showWindowDialog) {
            HourSelector(
                initialNumber = viewModel.nextWindowNumber(),
                isLoading = isCreating,
                onConfirm = { number ->
                    viewModel.createWindow(number)
                    showWindowDialog = false
                },
                onDismiss = { showWindowDialog = false },
            )
        }
    }
}
