package app.screens2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.ui.graphics.vector.ImageVector

/** The senior worker's home tabs. */
enum class SeniorWorkerTab(val icon: ImageVector, val title: String) {
    SENIOR_WORKER(Icons.Filled.Groups, "Бригада"),
    SENIOR_WORKER_IDLE(Icons.Filled.PauseCircle, "Простой"),
    BATCH_LIST(Icons.Filled.Inventory, "Партии"),
    JSON_CONVERTER(Icons.Filled.Chat, "Чат"),
    PROFILE(Icons.Filled.Person, "Профиль"),
}
