/*
 * Switch callback that stores one logging flag in the view model's UI state and then shows a
 * message naming the new on or off value.
 */
package app.debug.settings

import com.talvitor.work.presentation.screens.debug.DebugSettingsViewModel
import kotlinx.coroutines.flow.update

internal class LoggingToggle(private val model: DebugSettingsViewModel, private val toggleIndex: Int) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        when (toggleIndex) {
            0 -> {
                // update replaces the state atomically, and copy keeps every other field
                // unchanged.
                model.mutableUiState.update { it.copy(httpLoggingEnabled = enabled) }
                model.showMessage("HTTP логирование " + if (enabled) "включено" else "выключено")
            }

            else -> {
                model.mutableUiState.update { it.copy(verboseLogsEnabled = enabled) }
                model.showMessage("Подробные логи " + if (enabled) "включены" else "выключены")
            }
        }
    }
}
