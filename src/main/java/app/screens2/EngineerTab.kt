package app.screens2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.ui.graphics.vector.ImageVector

/** The engineer's home tabs. */
enum class EngineerTab(val icon: ImageVector, val title: String) {
    RESULT(Icons.Filled.Build, "Задачи"),
    BATCH_LIST(Icons.Filled.Inventory, "Партии"),
    TICKET_ITEMS(Icons.Filled.Handyman, "Инструменты"),
    JSON_CONVERTER(Icons.Filled.Chat, "Чат"),
    PROFILE(Icons.Filled.Person, "Профиль");

    /** The tab's label (its title). */
    val label: String get() = title
}
