/*
 * Builds the settings card as a fixed column of six ProfileMenuItem entries. Nothing here is
 * conditional. Each entry's action is a NavigationAction made from the shared navigator and its
 * own number, from 5 through 10 in display order. A HorizontalDivider separates each neighbouring
 * pair of entries, five in all. Adding or removing an entry means keeping that pattern so that no
 * divider ends up at the top or bottom.
 */
package app.navigation2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.navigation.NavigationAction
import app.shift.ShiftScreen
import app.tools.ToolHelpers
import app.tools.ui.ComposeHelpers
import app.tools.ui.ToolsUiHelpers
import app.ui.icons.CommonIcons

@Composable
internal fun SettingsCardContent(navigator: NavController) {
    Column {
        ProfileMenuItem(
            title = ShiftScreen.currentShiftTitle(),
            icon = ComposeHelpers.currentShift(),
            action = NavigationAction(navigator, 5),
        )
        // Halving the alpha of surfaceVariant gives a faint line. The same expression appears
        // before each divider here and in ProfileCardContent, so a style change has to be made at
        // every site.
        HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
        ProfileMenuItem(
            title = "Настройки",
            icon = ToolsUiHelpers.settings(),
            action = NavigationAction(navigator, 6),
        )
        HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
        ProfileMenuItem(
            title = "Кошелёк",
            icon = ShiftScreen.wallet(),
            action = NavigationAction(navigator, 7),
        )
        HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
        ProfileMenuItem(
            title = "История смен",
            icon = CommonIcons.shiftHistory(),
            action = NavigationAction(navigator, 8),
        )
        HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
        ProfileMenuItem(
            title = "Мои инструменты",
            icon = ToolHelpers.myTools(),
            action = NavigationAction(navigator, 9),
        )
        HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
        ProfileMenuItem(
            title = "Поддержка",
            icon = ComposeHelpers.support(),
            action = NavigationAction(navigator, 10),
        )
    }
}
