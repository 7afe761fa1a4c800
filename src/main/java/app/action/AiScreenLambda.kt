/*
 * Draws one fixed UI element for the AI analytics and AI photo search screens. The integer given
 * at construction selects which one. The companion object holds nine ready instances, one for each
 * index from 0 to 8. Callers pass these wherever composable content is expected and call them like
 * a function. Because the index never changes, each instance draws the same element on every
 * recomposition.
 */
package app.action

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Лямбды содержимого экрана AI-аналитики: заголовки, подписи и иконки.
 * Вариант содержимого выбирается по [index].
 */
class AiScreenLambda(private val index: Int) {

    @Composable
    operator fun invoke() {
        // Each call emits exactly one Text or Icon. Indices 0 to 7 have their own branch.
        when (index) {
            0 -> {
                Text("AI-аналитика")
            }
            1 -> {
                // The auto-mirrored arrow flips under right-to-left layouts. The arrow used for
                // index 5 keeps its direction.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад")
            }
            2 -> {
                Text(
                    "худшие первыми",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            3 -> {
                Icon(Icons.Filled.Refresh, "Обновить", Modifier.size(18.dp))
            }
            4 -> {
                Text("AI-поиск фото")
            }
            5 -> {
                Icon(Icons.Filled.ArrowBack, "Назад")
            }
            6 -> {
                // This is a fixed example query shown as text and is not built from any data.
                Text("Сельфи Иванова за неделю · без касок · плохие за сегодня")
            }
            7 -> {
                // A null content description makes accessibility services treat the icon as
                // decorative. The tint comes from the current theme's primary colour.
                Icon(Icons.Filled.AutoAwesome, null, tint = MaterialTheme.colorScheme.primary)
            }
            else -> {
                // This branch catches index 8 and any other value, negative ones included.
                Icon(Icons.Filled.Search, "Найти")
            }
        }
    }

    companion object {
        val analyticsTitle = AiScreenLambda(0)
        val backIcon = AiScreenLambda(1)
        val worstFirstLabel = AiScreenLambda(2)
        val refreshIcon = AiScreenLambda(3)
        val photoSearchTitle = AiScreenLambda(4)
        val backArrowIcon = AiScreenLambda(5)
        val searchPlaceholder = AiScreenLambda(6)
        val accentIcon = AiScreenLambda(7)
        /**
         * The instance for index 8 has no branch of its own and depends on the else case to draw
         * the search icon.
         */
        val searchIcon = AiScreenLambda(8)
    }
}
