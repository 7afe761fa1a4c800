/*
 * Renders one Material 3 piece of the ToolKit screen, chosen by an integer index: an icon button,
 * the single floating action button, or a top app bar. Most top app bars at even indices build
 * their navigation icon by invoking a new ToolKitScreenLambda with the index one lower. For
 * example, index 10 draws a bar whose navigation icon is the icon button from index 9. Each click
 * handler is built from the same NavController and a number, so the NavController passes unchanged
 * into every branch. Nothing is stored beyond the two constructor values.
 */
package app.toolkit

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.navigation2.SettingsListContent
import app.camera.CameraStateKeys
import app.chat.ui.ChatIcons
import app.tools.ui2.BadgeStyles
import app.tools.ui2.ButtonStyles
import app.tools.ui2.ChipStyles
import app.tools.ui2.FormFieldStyles
import app.tools.ui2.HeaderStyles
import app.tools.ui2.ListItemStyles
import app.wallet.ui.RouteNavigation
import app.wallet.ui.WalletButtons
import app.wallet.ui.WalletIcons
import app.wallet.ui.WalletStyles

/**
 * Тело composable-лямбд экрана ToolKit: кнопки и верхние панели, выбираемые по [index].
 *
 * [model] передаётся в обработчики нажатий.
 */
class ToolKitScreenLambda(
    private val model: NavController,
    private val index: Int
) {
    /**
     * The opt-in is required because TopAppBar and TopAppBarDefaults.topAppBarColors are
     * experimental Material 3 API.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // The index picks exactly one branch; any value outside 0..28, including a negative one,
        // falls through to the last branch.
        when (index) {
            // The number given to ToolKitClickAction differs from the index itself: index 0 passes
            // 2, and index 1 passes 4.
            0 -> IconButton(onClick = ToolKitClickAction(model, 2), content = Colors.primary)
            1 -> IconButton(onClick = ToolKitClickAction(model, 4), content = Colors.secondary)
            // The navigation icon reuses branch 1, so this bar shows the button that passes 4 to
            // ToolKitClickAction; the container is primary, and both the icon and the title use
            // onPrimary.
            2 -> TopAppBar(title = Colors.surface, navigationIcon = { ToolKitScreenLambda(model, 1)() }, colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primary, navigationIconContentColor = MaterialTheme.colorScheme.onPrimary, titleContentColor = MaterialTheme.colorScheme.onPrimary))
            3 -> IconButton(onClick = ToolKitClickAction(model, 5), content = Colors.onPrimary)
            // This is the only floating action button; its container takes the theme's primary
            // color instead of the IconButton default.
            4 -> FloatingActionButton(onClick = ToolKitClickAction(model, 6), containerColor = MaterialTheme.colorScheme.primary, content = Colors.onSurface)
            5 -> IconButton(onClick = ToolKitClickAction(model, 9), content = ListItemStyles.listItemSubtitle)
            // The navigation icon comes from branch 5, and the bar colors switch to
            // primaryContainer with onPrimaryContainer for the title.
            6 -> TopAppBar(title = ListItemStyles.listItemTitle, navigationIcon = { ToolKitScreenLambda(model, 5)() }, colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primaryContainer, titleContentColor = MaterialTheme.colorScheme.onPrimaryContainer))
            7 -> IconButton(onClick = ToolKitClickAction(model, 10), content = FormFieldStyles.formSlider)
            // This bar and the other plain bars from here on keep the default TopAppBar colors,
            // unlike the bars at indices 2, 6, 22 and 28.
            8 -> TopAppBar(title = FormFieldStyles.formSwitch, navigationIcon = { ToolKitScreenLambda(model, 7)() })
            9 -> IconButton(onClick = ToolKitClickAction(model, 11), content = FormFieldStyles.formToggle)
            10 -> TopAppBar(title = FormFieldStyles.formCounter, navigationIcon = { ToolKitScreenLambda(model, 9)() })
            11 -> IconButton(onClick = ToolKitClickAction(model, 13), content = FormFieldStyles.formDivider)
            12 -> TopAppBar(title = FormFieldStyles.formPrefix, navigationIcon = { ToolKitScreenLambda(model, 11)() })
            13 -> IconButton(onClick = ToolKitClickAction(model, 15), content = FormFieldStyles.formIcon)
            14 -> TopAppBar(title = FormFieldStyles.formPlaceholder, navigationIcon = { ToolKitScreenLambda(model, 13)() })
            15 -> IconButton(onClick = ToolKitClickAction(model, 17), content = FormFieldStyles.formHint)
            16 -> TopAppBar(title = FormFieldStyles.formLabel, navigationIcon = { ToolKitScreenLambda(model, 15)() })
            17 -> IconButton(onClick = ToolKitClickAction(model, 19), content = ChipStyles.chipIcon)
            18 -> TopAppBar(title = ChipStyles.chipLabel, navigationIcon = { ToolKitScreenLambda(model, 17)() })
            19 -> IconButton(onClick = ToolKitClickAction(model, 20), content = ButtonStyles.buttonSecondary)
            20 -> TopAppBar(title = ButtonStyles.buttonPrimary, navigationIcon = { ToolKitScreenLambda(model, 19)() })
            21 -> IconButton(onClick = ToolKitClickAction(model, 21), content = HeaderStyles.headerSubtitle)
            // This bar has no navigation icon; its actions slot is filled by SettingsListContent,
            // built with the same NavController and 4.
            22 -> TopAppBar(title = BadgeStyles.badgeCount, actions = { SettingsListContent(model, 4)() }, colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primaryContainer, titleContentColor = MaterialTheme.colorScheme.onPrimaryContainer))
            23 -> IconButton(onClick = ToolKitClickAction(model, 28), content = WalletStyles.walletTitle)
            24 -> TopAppBar(title = WalletStyles.walletSubtitle, navigationIcon = { ToolKitScreenLambda(model, 23)() })
            25 -> IconButton(onClick = ToolKitClickAction(model, 29), content = WalletIcons.walletIcon)
            // Indices 26 and 27 and the fallback branch build their handler with RouteNavigation
            // instead of ToolKitClickAction, passing 10, 11 and 12.
            26 -> IconButton(onClick = RouteNavigation(model, 10), content = WalletButtons.walletButton)
            27 -> IconButton(onClick = RouteNavigation(model, 11), content = CameraStateKeys.focusKey)
            // This bar repeats the colors of index 2, and its navigation icon is branch 27, the
            // RouteNavigation button that passes 11.
            28 -> TopAppBar(title = CameraStateKeys.initialStateKey, navigationIcon = { ToolKitScreenLambda(model, 27)() }, colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primary, navigationIconContentColor = MaterialTheme.colorScheme.onPrimary, titleContentColor = MaterialTheme.colorScheme.onPrimary))
            else -> IconButton(onClick = RouteNavigation(model, 12), content = ChatIcons.chatIcon)
        }
    }
}
