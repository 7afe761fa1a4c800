/*
 * Label and spacer composables for the installer detail screen, grouped in one object. Each is an
 * extension on a layout scope, so it can only be called inside a matching Row, Column or lazy-list
 * item.
 */
package app.foreman.installerdetail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.theme.textSecondary

object ForemanButtons {
    @Composable
    internal fun RowScope.retryButton() {
        Text("Повторить")
    }

    @Composable
    internal fun LazyItemScope.statsTitle() {
        Text(
            "Статистика простоев",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold
        )
    }

    @Composable
    internal fun ColumnScope.emptyStateCard() {
        // The 16 dp padding is on the text itself. The secondary color comes from the app theme.
        Text(
            "Нет данных о простоях",
            style = MaterialTheme.typography.bodyMedium,
            color = textSecondary,
            modifier = Modifier.padding(16.dp)
        )
    }

    @Composable
    internal fun LazyItemScope.spacerItem() {
        Spacer(modifier = Modifier.height(16.dp))
    }

    @Composable
    internal fun RowScope.transferButton() {
        Text("Перевести")
    }

    @Composable
    internal fun RowScope.cancelButton() {
        Text("Отмена")
    }
}
