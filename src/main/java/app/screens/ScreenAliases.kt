package app.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.installer.invite.RedeemInviteViewModel
import com.talvitor.work.presentation.screens.logistician.LogistCreateRouteViewModel

// The screens by the names the screen dispatcher of app.foreman.photos gives them.

@Composable
fun RedeemInviteScreen(navController: NavController, viewModel: RedeemInviteViewModel) =
    app.installer.ui.RedeemInviteScreen(navController, viewModel)

@Composable
fun LogistCreateRouteScreen(onBack: () -> Unit, viewModel: LogistCreateRouteViewModel) =
    app.driver.ui.LogistCreateRouteScreen(onBack, viewModel)
