/*
 * Assembles the installer home screen from state and callbacks that the caller owns. A transparent
 * Scaffold holds the bottom bar, the snackbar host and the body, and a Box stacks the object
 * picker, the close-shift dialog, the overlay and the result dialog above it. Most parameters pass
 * straight through to InstallerBottomBar and InstallerHomeBody. This function only reads and
 * clears the MutableState<Boolean> flags that decide which layers are composed, so the caller's
 * flags control what is visible.
 */
package app.installer.home

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import com.talvitor.work.presentation.screens.installer.InstallerHomeViewModel
import com.talvitor.work.presentation.screens.shift.ShiftViewModel

/**
 * Installer home layout: the scaffold with bottom bar and snackbar host, plus the object picker
 * sheet and the dialogs drawn on top of it.
 */
@Composable
fun InstallerHomeScreen(
    modifier: Modifier,
    overlayState: HomeOverlayState,
    session: HomeSession,
    shiftState: State<ServerShiftState>,
    shiftViewModel: ShiftViewModel,
    selectedTab: MutableState<Int>,
    navController: NavHostController,
    snackbarHostState: SnackbarHostState,
    isLoading: State<Boolean>,
    scrollState: ScrollState,
    actions: InstallerHomeActions,
    pendingCount: State<Int>,
    snapshotCount: State<Int>,
    resultTitle: State<String>,
    selectedObjectId: MutableState<String?>,
    isSyncing: State<Boolean>,
    syncMessage: State<String>,
    installerViewModel: InstallerHomeViewModel,
    showObjectsSheet: MutableState<Boolean>,
    showCloseShiftDialog: MutableState<Boolean>,
    lastSyncText: State<String>,
    sendShiftError: State<String?>,
    isSendingShift: MutableState<Boolean>,
    objects: State<List<UiObjectItem>>,
    showResultDialog: MutableState<Boolean>,
    resultMessage: State<String>
) {
    // Later children of the Box are drawn over earlier ones, which puts HomeOverlay above the
    // Scaffold.
    Box(modifier = Modifier.fillMaxSize()) {
        // The caller's modifier goes to the Scaffold while the Box always fills the screen, and
        // the transparent container colour keeps the Scaffold from painting its own background.
        Scaffold(
            modifier = modifier,
            bottomBar = {
                InstallerBottomBar(session, shiftState, shiftViewModel, selectedTab, navController)
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            containerColor = Color.Transparent
        ) { innerPadding ->
            InstallerHomeBody(
                innerPadding,
                isLoading,
                shiftViewModel,
                scrollState,
                actions,
                overlayState,
                pendingCount,
                snapshotCount,
                resultTitle,
                selectedObjectId,
                shiftState,
                navController,
                isSyncing,
                syncMessage,
                installerViewModel,
                session,
                showObjectsSheet,
                showCloseShiftDialog,
                lastSyncText,
                sendShiftError,
                isSendingShift
            )
        }

        // Choosing an object hands it to shiftViewModel.selectObject and then closes the sheet,
        // while dismissing only clears the flag and selects nothing.
        if (showObjectsSheet.value) {
            ObjectPickerSheet(
                objects = objects.value,
                onDismiss = { showObjectsSheet.value = false },
                onSelect = { item ->
                    shiftViewModel.selectObject(item)
                    showObjectsSheet.value = false
                }
            )
        }

        // The confirm button gets both this dialog's flag and showResultDialog, and a dismiss
        // request only clears this dialog's flag.
        if (showCloseShiftDialog.value) {
            AlertDialog(
                onDismissRequest = { showCloseShiftDialog.value = false },
                confirmButton = {
                    CloseShiftConfirmButton(shiftViewModel, showCloseShiftDialog, showResultDialog)
                },
                dismissButton = { CloseShiftDismissButton(showCloseShiftDialog) },
                title = { CloseShiftDialogTitle() },
                text = { CloseShiftDialogText() }
            )
        }

        // Composed on every pass with no flag check here, after the close-shift dialog and before
        // the result dialog.
        HomeOverlay(overlayState)

        // Title and message are read from State during composition, so changes to them recompose
        // an open dialog, and dismissing only clears the flag.
        if (showResultDialog.value) {
            ResultDialog(
                resultTitle.value,
                resultMessage.value,
                onDismiss = { showResultDialog.value = false }
            )
        }
    }
}
