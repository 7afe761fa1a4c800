/*
 * Renders a settings card with two message-policy switches, a note, and a tappable requests row.
 * Each switch is shown as on when the policy string in the shared settings state equals its own
 * value. Tapping a switch calls the view model's setFilter with that value. Each switch also gets
 * the server-availability flag. The requests row opens a sheet through the callback and shows a
 * badge only when requests are pending.
 */
package app.messenger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.presentation.screens.messenger.MessengerSettingsViewModel

@Composable
internal fun ColumnScope.SettingsCardContent2(
    onShowRequestsSheet: () -> Unit,
    settingsState: MutableState<MessengerSettingsUiState>,
    settingsModel: MessengerSettingsViewModel
) {
    // The checked value comes from the state, not from the switch, so the switch follows the state
    // setFilter leaves behind.
    MessengerSettingsComponents.SwitchRow(
        "Писать может любой сотрудник",
        "Обычный рабочий режим",
        settingsState.value.settings.policy == "all",
        settingsState.value.serverAvailable,
        { settingsModel.setFilter("all") })
    MessengerSettingsComponents.Divider()
    // This switch uses the same pattern for "requests". If the policy holds any other string,
    // neither switch is shown as on.
    MessengerSettingsComponents.SwitchRow(
        "Только по запросу",
        "Незнакомые попадают в «Запросы» — решаете вы",
        settingsState.value.settings.policy == "requests",
        settingsState.value.serverAvailable,
        { settingsModel.setFilter("requests") })
    MessengerSettingsComponents.Caption(
        "Куратор и координатор могут писать всегда."
    )
    MessengerSettingsComponents.Divider()
    // The whole row is the tap target. It only calls onShowRequestsSheet and does not change the
    // settings state.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onShowRequestsSheet)
            .padding(horizontal = 16.dp, vertical = 13.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            AddIcons.requestsIcon(),
            null,
            tint = iconTint,
            modifier = Modifier.size(20.dp)
        )
        Spacer(Modifier.width(14.dp))
        // weight(1f) takes the remaining width, which keeps the badge and trailing icon against
        // the right edge.
        Text("Запросы на переписку", color = MaterialTheme.colorScheme.onSurface, fontSize = 15.5.sp, modifier = Modifier.weight(1f))
        // The badge and its spacer appear only for a positive count. A count of zero hides both.
        if (settingsState.value.pendingRequests > 0) {
            UnreadBadge(settingsState.value.pendingRequests)
            Spacer(Modifier.width(8.dp))
        }
        Icon(StoreIcons.trailingIcon(), null, tint = MaterialTheme.colorScheme.outline)
    }
}
