package coordinator

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Одно «событие» для отображения в истории объекта.
 */
data class TimelineEvent(
    val time: String,            // строка времени
    val author: String,          // автор
    val title: String,           // короткое описание
    val description: String,     // подробности
    val icon: ImageVector,
    val domainColor: Color,
    val type: String,
    val targetId: String?        // ID цели
)
