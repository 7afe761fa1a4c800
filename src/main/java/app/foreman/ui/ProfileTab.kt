package app.foreman.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

/** The tabs of the bottom bar: the summary and the profile. */
enum class ProfileTab(val label: String, val icon: ImageVector) {
    SUMMARY("Сводка", Icons.Filled.Dashboard),
    PROFILE("Профиль", Icons.Filled.Person),
}
