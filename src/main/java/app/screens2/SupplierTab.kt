package app.screens2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.ui.graphics.vector.ImageVector

/** The supplier's home tabs: the two sections of the material requests, then the shared tabs. */
enum class SupplierTab(val icon: ImageVector, val title: String) {
    SUPPLIER_MAIN(Icons.Filled.Assignment, "Заявки"),
    SUPPLIER_SECONDARY(Icons.Filled.Warehouse, "Склад"),
    BATCH_LIST(Icons.Filled.Inventory, "Партии"),
    JSON_CONVERTER(Icons.Filled.Chat, "Чат"),
    PROFILE(Icons.Filled.Person, "Профиль"),
}
