package search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.AssignmentReturn
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material.icons.outlined.Build
import androidx.compose.material.icons.outlined.Dashboard
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.material.icons.outlined.Photo
import androidx.compose.material.icons.outlined.QueryStats
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.material.icons.outlined.SwapHoriz
import androidx.compose.material.icons.outlined.ImageSearch
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

/** A fixed shortcut of the curator's search: its title, the route it opens and its icon. */
data class SearchShortcut(val title: String, val route: String, val icon: ImageVector)

/** The curator search's fixed shortcuts to the curator's screens (the first commit's list, in its order). */
val curatorSearchShortcuts = listOf(
    SearchShortcut("Настройки", "settings", Icons.Outlined.Settings),
    SearchShortcut("Аналитика", "curator/analytics", Icons.Outlined.QueryStats),
    SearchShortcut("AI Dashboard", "curator/ai-dashboard", Icons.Outlined.Dashboard),
    SearchShortcut("AI-поиск фото", "curator/ai-photo-search-ui", Icons.Outlined.ImageSearch),
    SearchShortcut("Партии (все)", "batches", Icons.Outlined.Inventory2),
    SearchShortcut("Фото (вся лента)", "curator/photos", Icons.Outlined.Photo),
    SearchShortcut("Поддержка", "messenger/support/inbox", Icons.Outlined.SupportAgent),
    SearchShortcut("Инструменты", "curator/tools", Icons.Outlined.Build),
    SearchShortcut("Передачи инструмента", "tools/hub?tab=" + "incoming", Icons.Outlined.SwapHoriz),
    SearchShortcut("Возвраты инструмента", "curator/returns", Icons.Outlined.AssignmentReturn),
    SearchShortcut("Тележки / комплекты", "tool-kits", Icons.Outlined.Inventory2),
    SearchShortcut("Мой профиль", "profile", Icons.Outlined.AccountCircle),
)

/** The shortcuts whose title holds the typed [query] (all of them while it is blank). */
fun shortcutsFor(query: String): List<SearchShortcut> {
    val normalizedQuery = query.trim().lowercase()
    return if (normalizedQuery.isNotBlank()) curatorSearchShortcuts.filter { it.title.lowercase().contains(normalizedQuery) } else curatorSearchShortcuts
}

/** One shortcut row; a tap opens its route. */
@Composable
fun SearchShortcutRow(shortcut: SearchShortcut, navController: NavController) {
    Row(
        Modifier.fillMaxWidth().clickable { navController.navigate(shortcut.route) }.padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(shortcut.icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(12.dp))
        Text(shortcut.title, style = MaterialTheme.typography.bodyLarge)
    }
}
