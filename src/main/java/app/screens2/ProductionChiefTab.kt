package app.screens2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.ui.graphics.vector.ImageVector

/** The production chief's home tabs. */
enum class ProductionChiefTab(val icon: ImageVector, val title: String) {
    PRODUCTION_CHIEF(Icons.Filled.Factory, "Цех"),
    BATCH_LIST(Icons.Filled.Inventory, "Партии"),
    BRIGADE(Icons.Filled.Groups, "Бригады"),
    JSON_CONVERTER(Icons.Filled.Chat, "Чат"),
    PROFILE(Icons.Filled.Person, "Профиль"),
}
