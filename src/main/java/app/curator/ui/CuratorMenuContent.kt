package app.curator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Badge
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The curator drawer's menu: the user's initials and name with the [count] badge, the three tabs
 * (each sets its number through [onSelect]), and while [expanded] the filter and sort resets, the
 * profile ([openPath] with the route) and the two queue actions. Every item closes the drawer
 * through [close].
 */
@Composable
internal fun CuratorMenuContent(
    userName: String,
    count: Int,
    initials: String,
    expanded: Boolean,
    close: () -> Unit,
    onSelect: (Int) -> Unit,
    resetFilter: () -> Unit,
    setSort: (Any?) -> Unit,
    openPath: (Any?) -> Any?,
    sendQueue: () -> Unit,
    clearCounts: () -> Unit,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier.size(40.dp).background(MaterialTheme.colorScheme.primaryContainer, CircleShape),
                contentAlignment = Alignment.Center,
            ) { Text(initials, style = MaterialTheme.typography.titleMedium) }
            Spacer(Modifier.width(12.dp))
            Text(userName, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
            if (count > 0) Badge { Text("$count") }
        }
    }
    HorizontalDivider()
    listOf("Сейчас", "Объекты", "Фото").forEachIndexed { index, label ->
        NavigationDrawerItem(label = { Text(label) }, selected = false, onClick = { onSelect(index); close() })
    }
    if (!expanded) return
    HorizontalDivider()
    NavigationDrawerItem(label = { Text("Сбросить фильтр") }, selected = false, onClick = { resetFilter(); close() })
    NavigationDrawerItem(label = { Text("Сортировка по умолчанию") }, selected = false, onClick = { setSort(null); close() })
    NavigationDrawerItem(label = { Text("Профиль") }, selected = false, onClick = { openPath("profile"); close() })
    NavigationDrawerItem(label = { Text("Отправить очередь") }, selected = false, onClick = { sendQueue(); close() })
    NavigationDrawerItem(label = { Text("Сбросить счётчики") }, selected = false, onClick = { clearCounts(); close() })
}
