/*
 * Holds small composables that each wrap one Material component or shared item and give it a click
 * action built from the NavController and an integer. The same number appears with different
 * action classes: 23 with both NavigationRouteAction and RouteNavigation, and 5 and 6 with
 * ListItemAction here and NavigationAction in SettingsCardContent. Matching numbers alone
 * therefore do not show a shared target. ToolInboxCountCard is the only one with its own state: it
 * reads a Hilt view model and shows a card only while that count is positive. Every other function
 * is stateless and renders the same thing each time.
 */
package app.navigation2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.action.NavigationRouteAction
import app.curator.ui.CuratorScreenComposables
import app.entries.ItemClickAction
import app.lists.ListItemAction
import app.navigation.NavigationAction
import app.reports.ReportIcons
import app.settings.SettingsItem
import app.tools.ToolHelpers
import app.tools.ui.SecurityIcons
import app.tools.ui2.InboxCountCardContent
import app.tools.ui2.ToolScreenComposables
import app.ui.components.StatusSeverity
import app.ui.components.statusColors
import app.ui.icons.CommonIcons
import app.ui.lists.ListComposables
import app.ui.screens.SettingsComposables
import app.wallet.ui.RouteNavigation
import com.talvitor.work.presentation.screens.tools.ToolInboxCountViewModel

/**
 * ProfileMenuCard emits two siblings into the caller's layout: the card itself and a spacer after
 * it. The spacer sets only a height, so it works as a 16 dp gap only inside a vertical parent.
 */
@Composable
internal fun ProfileMenuCard(navigator: NavController) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
    ) {
        SettingsCardContent(navigator)
    }
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
internal fun MessengerSettingsCardContent(navigator: NavController) {
    // Unlike the two settings items below it, this call passes a description argument instead of a
    // subtitle.
    SettingsItem(
        icon = CommonIcons.messenger(),
        title = "Мессенджер",
        description = "Уведомления, звуки, беззвучные чаты",
        onClick = NavigationAction(navigator, 14),
    )
}

@Composable
internal fun ReportsSettingsCardContent(navigator: NavController) {
    SettingsItem(
        icon = ReportIcons.shiftReports(),
        title = "Отчеты по сменам",
        subtitle = "Формирование отчетов в Excel и PDF",
        onClick = NavigationAction(navigator, 15),
    )
}

@Composable
internal fun PasswordSettingsCardContent(navigator: NavController) {
    SettingsItem(
        icon = SecurityIcons.changePassword(),
        title = "Сменить пароль",
        subtitle = "Изменить пароль для входа",
        onClick = NavigationAction(navigator, 16),
    )
}

@Composable
internal fun ToolsTopBarActions(navigator: NavController) {
    // The icon content is the shared ToolScreenComposables.topBarAction value, so changing that
    // value also changes every other place that uses it.
    IconButton(
        onClick = NavigationRouteAction(navigator, 23),
        content = ToolScreenComposables.topBarAction,
    )
}

@Composable
internal fun ToolInboxCountCard(navigator: NavController) {
    val onOpenInbox = NavigationRouteAction(navigator, 24)
    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so
    // recompositions reuse the same view model rather than create a new one.
    val viewModel = hiltViewModel<ToolInboxCountViewModel>()
    // collectAsState is called without an initial value, so inboxState is a StateFlow. The first
    // frame therefore already uses its current count.
    val inboxCountState = viewModel.inboxState.collectAsState()

    // Nothing is shown while the tool inbox is empty.
    if (inboxCountState.value.count > 0) {
        // statusColors returns a pair that is split into an accent colour and a container colour.
        // The container colour is drawn at 55% alpha as the card background, and the accent colour
        // is passed on to the content.
        val (accentColor, containerColor) = statusColors(StatusSeverity.WARNING)
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onOpenInbox),
            shape = RoundedCornerShape(14.dp),
            colors = CardDefaults.cardColors(containerColor = containerColor.copy(alpha = 0.55f)),
        ) {
            // The State object itself is passed, not its current value, so InboxCountCardContent
            // reads the count on its own.
            InboxCountCardContent(accentColor, inboxCountState)
        }
    }
}

@Composable
internal fun OutlinedNavigationButton(navigator: NavController) {
    OutlinedButton(
        onClick = RouteNavigation(navigator, 17),
        modifier = Modifier.fillMaxWidth(),
        content = CuratorScreenComposables.buttonContent,
    )
}

@Composable
internal fun ToolsEntry(navigator: NavController) {
    ToolHelpers.ToolsEntryItem(onClick = ItemClickAction(navigator, 18))
}

@Composable
internal fun SettingsTopBarActions(navigator: NavController) {
    IconButton(
        onClick = RouteNavigation(navigator, 21),
        content = SettingsComposables.topBarAction,
    )
}

@Composable
internal fun PrimaryNavigationButton(navigator: NavController) {
    // This button and ToolsTopBarActions both use 23, but through different action classes.
    Button(
        onClick = RouteNavigation(navigator, 23),
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
        content = SettingsComposables.buttonContent,
    )
}

@Composable
internal fun PrimaryListItem(navigator: NavController) {
    ListItem(
        headlineContent = ListComposables.firstHeadline,
        modifier = Modifier.clickable(onClick = ListItemAction(navigator, 5)),
        supportingContent = ListComposables.firstSupporting,
        leadingContent = ListComposables.firstLeading,
    )
}

@Composable
internal fun SecondaryListItem(navigator: NavController) {
    // Leaving out supportingContent makes this a one-line item, in contrast to PrimaryListItem
    // above.
    ListItem(
        headlineContent = ListComposables.secondHeadline,
        modifier = Modifier.clickable(onClick = ListItemAction(navigator, 6)),
        leadingContent = ListComposables.secondLeading,
    )
}
