/*
 * Maps an integer slot number to one small piece of curator UI: an elapsed-time display, a short
 * label or an icon. Callers choose the element by number; for example, the user filter panel
 * passes 4 and 5 for its search placeholder and leading icon. Any number outside 0 to 14,
 * including negative ones, falls through to a refresh icon.
 */
package app.curator.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun CuratorPanelContent(panel: Int) {
    when (panel) {
        0 -> {
            // The start time is set once and kept for later compositions
            if (startTime == 0L) startTime = System.currentTimeMillis()
            // The timer receives the stored millisecond stamp, so repeated compositions keep
            // counting from the first time slot 0 was shown.
            app.ui.buttons.ElapsedTimer(
                startTime = startTime,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                showIcon = true
            )
        }
        1 -> {
            Text("Мессенджер", maxLines = 1)
        }
        // Slots 2 and 5 show the same search icon, but only this one has a content description for
        // screen readers. Slot 5 is decorative inside a text field.
        2 -> Icon(app.tools.ui.ComposeHelpers.getSearchIcon(), contentDescription = "Поиск")
        3 -> Icon(
            app.tools.ui.ToolsUiHelpers.getPersonIcon(),
            contentDescription = null,
            modifier = Modifier.padding(8.dp).size(24.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        4 -> Text("Поиск по имени или телефону")
        5 -> Icon(app.tools.ui.ComposeHelpers.getSearchIcon(), contentDescription = null)
        6 -> Icon(app.ShiftScreen.getNowIcon(), contentDescription = null)
        7 -> Text("Сейчас", maxLines = 1)
        8 -> Icon(app.ui.util.getObjectsIcon(), contentDescription = null)
        9 -> Text("Объекты", maxLines = 1)
        10 -> Text("Фото", maxLines = 1)
        // The error color marks this as the rejecting action, next to the untinted accept icon in
        // slot 12.
        11 -> Icon(app.ui.util.ComposeUiHelpers.getCloseIcon(), contentDescription = "Отклонить", tint = MaterialTheme.colorScheme.error)
        12 -> Icon(app.ui.util.ComposeUiHelpers.getCheckIcon(), contentDescription = "Принять")
        13 -> Text("Фото на телефонах")
        14 -> Icon(app.ui.util.ComposeUiHelpers.getArrowBackIcon(), contentDescription = "Назад")
        else -> Icon(app.tools.ui.BatchDetailScreen.getRefreshIcon(), contentDescription = "Обновить")
    }
}
