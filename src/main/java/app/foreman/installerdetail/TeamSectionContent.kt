/*
 * Maps an integer index to one piece of navigation chrome, either a back IconButton or a
 * TopAppBar. Each piece is built from content lambdas held by holder objects belonging to other
 * screens. Every back button calls popBackStack on the NavController passed in. Each TopAppBar
 * gets its navigation icon by calling this function again with the back-button index just below
 * its own: 1 uses 0, 5 uses 4, 7 uses 6 and 9 uses 8. Any index not listed, including negatives
 * and anything above 10, falls through to the notifications back button.
 */
package app.foreman.installerdetail

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.installer.home.InstallerHomeLambdas
import app.installer.requesttool.RequestToolLambdas
import app.installer.ui.InstallerUiLambdas
import app.foreman.photos.ForemanPhotosLambdas
import app.gallery.screen.GalleryLambdas
import app.notifications.NotificationLambdas
import app.support.SectionLambdas

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("DEPRECATION")
@Composable
private fun TeamSectionContent(index: Int, state: NavController) {
    when (index) {
        0 -> IconButton(
            onClick = { state.popBackStack() },
            content = PhotoSessionHolder.backIconContent
        )

        // A bar in the foreman style, with a primary container and white title and icon. Its icon
        // is the index-0 button, so the title and the back icon both come from PhotoSessionHolder.
        1 -> TopAppBar(
            title = PhotoSessionHolder.titleContent,
            navigationIcon = { @Suppress("DEPRECATION") TeamSectionContent(0, state) },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = com.talvitor.work.presentation.theme.ForemanColors.Primary,
                navigationIconContentColor = Color.White,
                titleContentColor = Color.White
            )
        )

        2 -> IconButton(
            onClick = { state.popBackStack() },
            content = ForemanPhotosLambdas.backIconContent
        )

        3 -> IconButton(
            onClick = { state.popBackStack() },
            content = GalleryLambdas.backIconContent
        )

        4 -> IconButton(
            onClick = { state.popBackStack() },
            content = InstallerHomeLambdas.backIconContent
        )

        // Unlike the other bars, this one passes no colors, so it keeps the TopAppBar defaults of
        // the current theme.
        5 -> TopAppBar(
            title = InstallerHomeLambdas.titleContent,
            navigationIcon = { @Suppress("DEPRECATION") TeamSectionContent(4, state) }
        )

        6 -> IconButton(
            onClick = { state.popBackStack() },
            content = InstallerUiLambdas.backIconContent
        )

        // Bars 7 and 9 take their colours from the Material colour scheme instead of the foreman
        // palette. They use primary for the container and onPrimary for the title and the icon.
        7 -> TopAppBar(
            title = InstallerUiLambdas.titleContent,
            navigationIcon = { @Suppress("DEPRECATION") TeamSectionContent(6, state) },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.primary,
                titleContentColor = MaterialTheme.colorScheme.onPrimary,
                navigationIconContentColor = MaterialTheme.colorScheme.onPrimary
            )
        )

        8 -> IconButton(
            onClick = { state.popBackStack() },
            content = RequestToolLambdas.backIconContent
        )

        9 -> TopAppBar(
            title = RequestToolLambdas.titleContent,
            navigationIcon = { @Suppress("DEPRECATION") TeamSectionContent(8, state) },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.primary,
                titleContentColor = MaterialTheme.colorScheme.onPrimary,
                navigationIconContentColor = MaterialTheme.colorScheme.onPrimary
            )
        )

        // Index 10 is the last explicit case. Every other value reaches the else branch below.
        10 -> IconButton(
            onClick = { state.popBackStack() },
            content = SectionLambdas.backIconContent
        )

        else -> IconButton(
            onClick = { state.popBackStack() },
            content = NotificationLambdas.backIconContent
        )
    }
}
