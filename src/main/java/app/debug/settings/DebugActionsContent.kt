/*
 * Renders one debug action card, chosen by an index fixed at construction, so a lazy list can
 * build one instance per position and invoke it as that item's content. Each card's click calls
 * exactly one view model method.
 */
package app.debug.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material.icons.filled.Work
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui2.infoCard
import com.talvitor.work.presentation.screens.debug.DebugSettingsViewModel

/**
 * actionIndex values 0 to 3 select the cache, reset, mock shift and mock photo cards; any other
 * value, including negatives, shows the mock chat card.
 */
internal class DebugActionsContent(private val model: DebugSettingsViewModel, private val actionIndex: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Each lambda defers the model call until the card invokes it.
        when (actionIndex) {
            // The cache and reset cards use the theme's error color, setting them apart from the
            // mock loader cards, which use primary or secondary.
            0 -> infoCard(
                MaterialTheme.colorScheme.error,
                { model.clearCache() },
                "Очистить кэш",
                "Удалить все кэшированные данные",
                Icons.Filled.DeleteSweep,
            )

            1 -> infoCard(
                MaterialTheme.colorScheme.error,
                { model.resetApp() },
                "Очистить все данные",
                "Сбросить приложение (без выхода)",
                Icons.Filled.RestartAlt,
            )

            2 -> infoCard(
                MaterialTheme.colorScheme.primary,
                { model.loadMockShift() },
                "Загрузить мок смены",
                "Создать тестовую смену",
                Icons.Filled.Work,
            )

            3 -> infoCard(
                MaterialTheme.colorScheme.secondary,
                { model.loadMockPhotos() },
                "Загрузить мок фото",
                "Создать тестовые фотографии",
                Icons.Filled.PhotoLibrary,
            )

            else -> infoCard(
                MaterialTheme.colorScheme.primary,
                { model.loadMockChat() },
                "Загрузить мок чат",
                "Создать тестовые сообщения",
                Icons.Filled.Chat,
            )
        }
    }
}
