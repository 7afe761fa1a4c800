package app.installer.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.talvitor.work.presentation.screens.installer.InstallerHomeViewModel
import com.talvitor.work.presentation.screens.shift.ShiftViewModel

// The pieces of the installer's home layout (InstallerHomeScreen).

/** The shift as the server holds it, as the shift's view model shows it ([ShiftViewModel.shiftState]). */
typealias ServerShiftState = app.shift.ShiftState

/** What the home draws over everything: a busy notice with [message], or nothing while it is null. */
class HomeOverlayState {
    val message: MutableState<String?> = mutableStateOf(null)
}

/** The signed-in installer the home belongs to. */
data class HomeSession(val userId: String?, val userName: String?)

/** What the home's buttons do beside the view models: send the closed shift again. */
class InstallerHomeActions(val onRetrySend: () -> Unit)

/** The busy notice of [state], over a veil that covers the screen. */
@Composable
fun HomeOverlay(state: HomeOverlayState) {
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

/** The installer's bottom bar: the shell's tabs, [selectedTab] by its number. */
@Composable
fun InstallerBottomBar(
    session: HomeSession,
    shiftState: State<ServerShiftState>,
    shiftViewModel: ShiftViewModel,
    selectedTab: MutableState<Int>,
    navController: NavHostController,
) {
    val tabs = InstallerShellState.entries
    CategoryPicker(tabs[selectedTab.value.coerceIn(0, tabs.size - 1)]) { selectedTab.value = it.ordinal }
}

/**
 * The home's content: the sync line (what is being sent, when it last was, a failed send of the
 * shift with its retry) above the shift screen of [shiftViewModel] and [installerViewModel].
 */
@Composable
fun InstallerHomeBody(
    innerPadding: PaddingValues,
    isLoading: State<Boolean>,
    shiftViewModel: ShiftViewModel,
    scrollState: ScrollState,
    actions: InstallerHomeActions,
    overlayState: HomeOverlayState,
    pendingCount: State<Int>,
    snapshotCount: State<Int>,
    resultTitle: State<String>,
    selectedObjectId: MutableState<String?>,
    shiftState: State<ServerShiftState>,
    navController: NavHostController,
    isSyncing: State<Boolean>,
    syncMessage: State<String>,
    installerViewModel: InstallerHomeViewModel,
    session: HomeSession,
    showObjectsSheet: MutableState<Boolean>,
    showCloseShiftDialog: MutableState<Boolean>,
    lastSyncText: State<String>,
    sendShiftError: State<String?>,
    isSendingShift: MutableState<Boolean>,
) {
    Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            if (isSyncing.value) Text(syncMessage.value, style = MaterialTheme.typography.bodySmall)
            if (pendingCount.value > 0) Text("В очереди: ${pendingCount.value}", style = MaterialTheme.typography.bodySmall)
            if (lastSyncText.value.isNotBlank()) Text(lastSyncText.value, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            sendShiftError.value?.let { error ->
                Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                TextButton(onClick = { isSendingShift.value = true; actions.onRetrySend() }, enabled = !isSendingShift.value) { Text("Повторить") }
            }
        }
        ShiftScreen(navController, Modifier.weight(1f), shiftViewModel, installerViewModel)
    }
}

/** The objects to start a shift on; a tap hands the object to [onSelect]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ObjectPickerSheet(objects: List<UiObjectItem>, onDismiss: () -> Unit, onSelect: (UiObjectItem) -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item { Text("Объекты", style = MaterialTheme.typography.headlineSmall) }
            items(objects, key = { it.id }) { item -> ObjectSelectCard(item, "", onClick = { onSelect(item) }) }
        }
    }
}

/** Ends the shift ([ShiftViewModel.finishShift]), closes the question and opens the result. */
@Composable
fun CloseShiftConfirmButton(shiftViewModel: ShiftViewModel, showCloseShiftDialog: MutableState<Boolean>, showResultDialog: MutableState<Boolean>) {
    TextButton(onClick = {
        shiftViewModel.finishShift()
        showCloseShiftDialog.value = false
        showResultDialog.value = true
    }) { Text("Завершить") }
}

@Composable
fun CloseShiftDismissButton(showCloseShiftDialog: MutableState<Boolean>) {
    TextButton(onClick = { showCloseShiftDialog.value = false }) { Text("Отмена") }
}

@Composable
fun CloseShiftDialogTitle() {
    Text("Завершить смену?")
}

@Composable
fun CloseShiftDialogText() {
    Text("Смена будет закрыта.")
}

/** What came of an action: [title] and [message], closed by its button. */
@Composable
fun ResultDialog(title: String, message: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("OK") } },
        title = { Text(title) },
        text = { Text(message) },
    )
}
