/*
 * Maps an integer kind to a composable lambda and casts the untyped target and state to the types
 * each screen needs. Most kinds take a NavController as target and a view model as state. Kinds 0
 * and 8 and the fallback take a Modifier as target. Kind 7 takes a callback. The casts run only
 * when the lambda is composed. A kind paired with the wrong arguments therefore fails at
 * composition rather than here. For example, screenContent(1, navController, viewModel) renders
 * ForemanPhotosScreen.
 */
package app.foreman.photos

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.gallery.PhotoGalleryScreen
import app.installer.home.CardContent
import app.instructions.InstructionsScreen
import app.screens.LogistCreateRouteScreen
import app.screens.RedeemInviteScreen
import app.ui.InstallerInviteScreen
import app.compose.util.JsonConverterFactory
import app.ui.chatBackgroundBox
import app.messenger.ui.ThreadSpec
import com.talvitor.work.presentation.screens.foreman.photos.ForemanPhotosViewModel
import com.talvitor.work.presentation.screens.gallery.PhotoGalleryViewModel
import com.talvitor.work.presentation.screens.installer.invite.RedeemInviteViewModel
import com.talvitor.work.presentation.screens.installer_invite.InstallerInviteViewModel
import com.talvitor.work.presentation.screens.instructions.InstructionsViewModel
import com.talvitor.work.presentation.screens.logistician.LogistCreateRouteViewModel
import com.talvitor.work.presentation.screens.shift_history.ShiftHistoryViewModel

/**
 * Needed for the cast to () -> Unit in kind 7, which at runtime can only check that the value is a
 * Function0.
 */
@Suppress("UNCHECKED_CAST")
fun screenContent(
    kind: Int,
    target: Any?,
    state: Any?,
): @Composable () -> Unit =
    {
        when (kind) {
            // Here state holds the active PhotoStatusFilter rather than a view model.
            0 ->
                EmptyPhotosMessage(modifier = target as Modifier, filter = state as PhotoStatusFilter)
            1 ->
                ForemanPhotosScreen(
                    navController = target as NavController,
                    model = state as ForemanPhotosViewModel,
                )
            2 ->
                PhotoGalleryScreen(
                    navController = target as NavController,
                    viewModel = state as PhotoGalleryViewModel,
                )
            3 ->
                CardContent(
                    navController = target as NavController,
                    viewModel = state as ShiftHistoryViewModel,
                )
            4 ->
                RedeemInviteScreen(
                    navController = target as NavController,
                    viewModel = state as RedeemInviteViewModel,
                )
            5 ->
                InstallerInviteScreen(
                    navController = target as NavController,
                    viewModel = state as InstallerInviteViewModel,
                )
            6 ->
                InstructionsScreen(
                    navController = target as NavController,
                    viewModel = state as InstructionsViewModel,
                )
            // This branch passes target as the back callback instead of navigating through a
            // NavController.
            7 ->
                LogistCreateRouteScreen(
                    onBack = target as () -> Unit,
                    viewModel = state as LogistCreateRouteViewModel,
                )
            // Kind 8 and the fallback put the Modifier in target. The fallback, used for any other
            // kind, expects the NavController in state, the reverse of kinds 1 to 6.
            8 -> chatBackgroundBox(state as ThreadSpec, modifier = target as Modifier)
            else ->
                JsonConverterFactory.createStateFlow(
                    state as NavController,
                    modifier = target as Modifier,
                )
        }
    }
