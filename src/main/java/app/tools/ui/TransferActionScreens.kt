package app.tools.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.tools.ui2.ToolReturnAcceptScreen
import app.tools.ui2.ToolReturnRequestScreen
import com.talvitor.work.presentation.screens.tools.ToolTransferDetailViewModel

// The screens of a transfer's steps by the names of the step lambdas; each is the screen of the
// app.tools.ui2 routes that takes that step.

/** Accepting (or, for the driver, taking) a transfer: its detail screen, where those buttons are. */
@Composable
fun AcceptDepartureScreen(navController: NavController, transferId: String, viewModel: ToolTransferDetailViewModel) =
    app.tools.ui2.ToolTransferDetailScreen(navController, transferId, viewModel)

/** Asking to send the tools back (route tools/return-request/{transferId}). */
@Composable
fun RequestReturnScreen(navController: NavController, transferId: String, viewModel: ToolTransferDetailViewModel) =
    ToolReturnRequestScreen(navController, transferId, viewModel)

/** Checking a return (route tools/return-accept/{transferId}). */
@Composable
fun AcceptReturnScreen(navController: NavController, transferId: String, viewModel: ToolTransferDetailViewModel) =
    ToolReturnAcceptScreen(navController, transferId, viewModel)

/** Turning a transfer down: its detail screen, with the reason field and "Отклонить". */
@Composable
fun CancelTransferScreen(navController: NavController, transferId: String, viewModel: ToolTransferDetailViewModel) =
    app.tools.ui2.ToolTransferDetailScreen(navController, transferId, viewModel)

/** The transfer itself (route tools/transfer/{transferId}). */
@Composable
fun ToolTransferDetailScreen(navController: NavController, transferId: String, viewModel: ToolTransferDetailViewModel) =
    app.tools.ui2.ToolTransferDetailScreen(navController, transferId, viewModel)
