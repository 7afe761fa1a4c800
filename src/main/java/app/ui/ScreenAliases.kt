package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.messenger.ui.ThreadSpec
import com.talvitor.work.presentation.screens.installer_invite.InstallerInviteViewModel

/** The installer's invite screen by the name the screen dispatcher of app.foreman.photos gives it. */
@Composable
fun InstallerInviteScreen(navController: NavController, viewModel: InstallerInviteViewModel) =
    app.invite.InstallerInviteScreen(navController, viewModel)

/** A chat background's sample box: its title over the theme's surface. */
@Composable
fun chatBackgroundBox(spec: ThreadSpec, modifier: Modifier = Modifier) {
    Box(modifier.background(MaterialTheme.colorScheme.surfaceVariant).padding(12.dp)) {
        Text(spec.title, style = MaterialTheme.typography.labelMedium)
    }
}
