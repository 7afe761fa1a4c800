/*
 * Maps a fixed integer index to the composable content of one dialog button or card. The companion
 * holds one shared instance per index, and callers invoke an instance as a composable, passing any
 * scope value.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.ThemeSettingsContent

/** Содержимое кнопок диалогов и карточки, выбираемое по [caseIndex]. */
@Suppress("functionName")
class ActionButtonContent(val caseIndex: Int) {

    @Composable
    operator fun invoke(scope: Any) {
        // Indices 2 and 3, and any value outside 0–7, show the same cancel text; index 6 renders
        // the theme settings block instead of a label.
        when (caseIndex) {
            0 -> Text(text = "Закрыть")
            1 -> Text(text = "Очистить")
            2 -> Text(text = "Отмена")
            3 -> Text(text = "Отмена")
            4 -> Text(text = "Повторить")
            5 -> Text(text = "Открыть настройки телефона")
            6 -> ThemeSettingsContent()
            7 -> Text(text = "Сохранить")
            else -> Text(text = "Отмена")
        }
    }

    companion object {
        val closeButton = ActionButtonContent(0)
        val clearButton = ActionButtonContent(1)
        val cancelTextButton = ActionButtonContent(2)
        val cancelButton = ActionButtonContent(3)
        val retryButton = ActionButtonContent(4)
        val openSettingsButton = ActionButtonContent(5)
        val cardContent = ActionButtonContent(6)
        val saveButton = ActionButtonContent(7)
        /**
         * Index 8 has no branch of its own, so it reaches the else case.
         */
        val defaultCancelButton = ActionButtonContent(8)
    }
}
