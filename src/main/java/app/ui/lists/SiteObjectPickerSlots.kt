package app.ui.lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The search field's fixed slots in the object picker. */
object SiteObjectPickerSlots {
    val placeholder: @Composable () -> Unit = { Text("Поиск объекта") }
    val leadingIcon: @Composable () -> Unit = { Icon(Icons.Default.Search, contentDescription = null) }
}

/**
 * The picker's rows: one a site object (name, then address), under [caption]; a tap hands the
 * object's id to [onSelect].
 */
fun siteObjectPickerItems(
    uiState: State<SiteObjectPickerUi>,
    caption: String,
    onSelect: (String) -> Unit,
): LazyListScope.() -> Unit = {
    item {
        Text(caption, Modifier.padding(horizontal = 16.dp, vertical = 4.dp), style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
    items(uiState.value.objects, key = { it.id }) { dto ->
        Column(Modifier.fillMaxWidth().clickable { onSelect(dto.id) }.padding(horizontal = 16.dp, vertical = 10.dp)) {
            Text(dto.name, style = MaterialTheme.typography.bodyLarge)
            dto.address?.let { Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant) }
        }
    }
}
