/*
 * Thin hosts that forward their callbacks and view model unchanged to the logist home screen and
 * the thread list screen.
 */
package app.driver.ui

import androidx.compose.runtime.Composable
import com.talvitor.work.presentation.screens.driver.LogistHomeViewModel
import com.talvitor.work.presentation.screens.messenger.ThreadListViewModel
import app.messenger.ui.ThreadListScreen

@Composable
fun LogistHomeHost(
    onOpen: () -> Unit,
    onAction: () -> Unit,
    onSelect: (String) -> Unit,
    onExtra: (String) -> Unit,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit,
    viewModel: LogistHomeViewModel,
) {
    // Arguments pass by position, so this host's parameter order must match the screen's; swapping
    // two () -> Unit callbacks still compiles but wires the wrong action.
    LogistHomeScreen(
        onOpen,
        onAction,
        onSelect,
        onExtra,
        onBack,
        onRefresh,
        content,
        viewModel,
    )
}

@Composable
fun ThreadListHost(
    onSelect: (String) -> Unit,
    onExtra: (String) -> Unit,
    onOpen: () -> Unit,
    onAction: () -> Unit,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    onClose: () -> Unit,
    viewModel: ThreadListViewModel,
) {
    // Same positional forwarding; here onSelect and onExtra come first, unlike in LogistHomeHost.
    ThreadListScreen(
        onSelect,
        onExtra,
        onOpen,
        onAction,
        onBack,
        onRefresh,
        onClose,
        viewModel,
    )
}
