/*
 * Renders a vertical navigation rail with seven destinations, indexed 0 to 6. Selection lives
 * entirely in the shared selectedTab. A tap writes the item's index, and the next recomposition
 * highlights the item whose index matches. Callers must map the same indices to their screens. If
 * the value is outside 0..6, no item is highlighted. The second item shows a TaskBadge fed with
 * the onSelect state instead of a plain icon.
 */
package coordinator

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Содержимое боковой навигационной панели (левый «Rail»).
 */
@Composable
fun NavigationRailContent(
    selectedTab: MutableIntState,
    onSelect: State<Boolean>
) {
    // verticalScroll lets the column scroll when the seven items plus spacers are taller than the
    // available height, for example on a short landscape screen.
    Column(
        modifier = Modifier.fillMaxHeight().verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(8.dp))

       // Each item uses its index twice, once in the selected comparison and once in onClick. Both
       // must match, or tapping one item would highlight another.
       NavigationRailItem(
            selected = selectedTab.intValue == 0,
            onClick = { selectedTab.intValue = 0 },
            icon = { Icon(AppIcons.Contacts, null) },
           label = { Text("Диалоги") }
        )

        // Passes the State object itself rather than its current Boolean value into TaskBadge.
        NavigationRailItem(
            selected = selectedTab.intValue == 1,
            onClick = { selectedTab.intValue = 1 },
            icon = { TaskBadge(onSelect) },
            label = { Text("Задачи") }
        )

        NavigationRailItem(
            selected = selectedTab.intValue == 2,
            onClick = { selectedTab.intValue = 2 },
            icon = { Icon(AppIcons.Business, null) },
            label = { Text("Жизнедеятельность") }
        )

        NavigationRailItem(
            selected = selectedTab.intValue == 3,
            onClick = { selectedTab.intValue = 3 },
            icon = { Icon(AppIcons.ReceiptLong, null) },
            label = { Text("Сметы") }
        )

            NavigationRailItem(
                selected = selectedTab.intValue == 4,
                onClick = { selectedTab.intValue = 4 },
                icon = { Icon(AppIcons.Factory, null) },
                label = { Text("Потребности") }
            )

        NavigationRailItem(
            selected = selectedTab.intValue == 5,
            onClick = { selectedTab.intValue = 5 },
            icon = { Icon(AppIcons.CameraRoll, null) },
            label = { Text("Фото объектов") }
        )

        // Index 6 is the highest value this rail ever writes into selectedTab.
        NavigationRailItem(
            selected = selectedTab.intValue == 6,
            onClick = { selectedTab.intValue = 6 },
            icon = { Icon(AppIcons.People, null) },
            label = { Text("Users") }
        )

        // Mirrors the top spacer, so the last item is not flush with the bottom edge once scrolled
        // to the end.
        Spacer(Modifier.height(8.dp))
    }
}
