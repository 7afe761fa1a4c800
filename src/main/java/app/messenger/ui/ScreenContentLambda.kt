/*
 * Builds one of several composable slots that share a single onAction handler, chosen by kind: 0
 * is a top app bar with a back button, 1 a bottom surface, 2 to 4 labelled or icon buttons, and
 * any other value a dismiss button.
 */
package app.messenger.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/**
 * Слоты экранов, завязанные на один обработчик; вариант выбирается по kind.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun ScreenContentLambda(onAction: () -> Unit, kind: Int): @Composable () -> Unit = {
    when (kind) {
        // The bar fixes its background to the app's top-bar colour and draws the title and
        // navigation icon in white.
        0 -> TopAppBar(
            title = { ScreenTopBarTitle() },
            navigationIcon = { BackNavigationButton(onAction) },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = AppColors.TopBarBackground,
                navigationIconContentColor = Color.White,
                titleContentColor = Color.White,
            )
        )
        // The Surface supplies the theme's lowest container colour as the background for the
        // bottom content, which receives the same handler.
        1 -> Surface(color = MaterialTheme.colorScheme.surfaceContainerLowest) {
            BottomActionContent(onAction)
        }
        2 -> TextButton(onClick = onAction) { ActionButtonLabel() }
        // Of all the kinds, only 3 shows an icon rather than a text label.
        3 -> IconButton(onClick = onAction) { ActionIcon() }
        4 -> TextButton(onClick = onAction) { ConfirmButtonLabel() }
        else -> TextButton(onClick = onAction) { DismissButtonLabel() }
    }
}
