package app.screens2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.ui.graphics.vector.ImageVector

/** The worker's home tabs. */
enum class WorkerTab(val icon: ImageVector, val title: String) {
    WORKER_SHIFT(Icons.Filled.Schedule, "Смена"),
    BATCH_LIST(Icons.Filled.Inventory, "Партии"),
    JSON_CONVERTER(Icons.Filled.Chat, "Чат"),
    PROFILE(Icons.Filled.Person, "Профиль"),
}
