/*
 * Holds ready-made composable lambdas for the alerts top bar: the title text and the back and
 * refresh icons.
 */
package alerts

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.util.ComposeUiHelpers

object AlertsTopBarContent {
        val ALERTS_TITLE: @Composable () -> Unit = { Text("⚡ Лента алертов") }
        /**
         * Icon descriptions also serve as accessibility labels.
         */
        val BACK_BUTTON: @Composable () -> Unit = {
            Icon(ComposeUiHelpers.arrowBackIcon, "Назад")
        }
        val REFRESH_BUTTON: @Composable () -> Unit = {
            Icon(app.tools.ui.BatchDetailScreen.refreshIcon(), "Обновить")
        }

    }
