/*
 * Renders one info or toggle row, chosen by an index fixed at construction: rows 0 and 1 show the
 * token and user id with a copy action, and the rest show logging switches.
 */
package app.debug.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui2.optionalActionCard
import app.ui2.toggleRow
import com.talvitor.work.presentation.screens.debug.DebugSettingsViewModel

internal class DebugSettingsRows(
    private val rowIndex: Int,
    private val state: MutableState<DebugSettingsUiState>,
    private val model: DebugSettingsViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Any index above 2, or below 0, shows the verbose logs switch.
        when (rowIndex) {
            // The fallback text is for display only; CopyTextAction reads state itself and copies
            // an empty string when the value is null.
            0 -> optionalActionCard(
                "Access Token",
                state.value.accessToken ?: "Нет токена",
                Icons.Filled.Key,
                CopyTextAction(fieldIndex = 0, state, model),
            )

            1 -> optionalActionCard(
                "User ID",
                state.value.userId ?: "Не авторизован",
                Icons.Filled.Person,
                CopyTextAction(fieldIndex = 1, state, model),
            )

            // The switch position comes from state, while LoggingToggle writes the new value to
            // the model's mutableUiState rather than to state directly.
            2 -> toggleRow(
                "HTTP Logging",
                "Логировать все HTTP запросы/ответы",
                checked = state.value.httpLoggingEnabled,
                onCheckedChange = LoggingToggle(model, toggleIndex = 0),
            )

            else -> toggleRow(
                "Verbose Logs",
                "Подробные логи в Logcat",
                checked = state.value.verboseLogsEnabled,
                onCheckedChange = LoggingToggle(model, toggleIndex = 1),
            )
        }
    }
}
