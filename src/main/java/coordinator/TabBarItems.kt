package coordinator

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import components.TabBadgeIcon

// The coordinator's seven sections as the tab row (TabRowContent) and the bottom bar show them; the
// same sections as the navigation rail (NavigationRailContent).

val firstTabText: @Composable () -> Unit = { Text("Диалоги") }
val firstTabIcon: @Composable () -> Unit = { Icon(AppIcons.Contacts, null) }
val secondTabText: @Composable () -> Unit = { Text("Задачи") }
val thirdTabText: @Composable () -> Unit = { Text("Жизнедеятельность") }
val thirdTabIcon: @Composable () -> Unit = { Icon(AppIcons.Business, null) }
val fourthTabText: @Composable () -> Unit = { Text("Сметы") }
val fourthTabIcon: @Composable () -> Unit = { Icon(AppIcons.ReceiptLong, null) }
val fifthTabText: @Composable () -> Unit = { Text("Потребности") }
val fifthTabIcon: @Composable () -> Unit = { Icon(AppIcons.Factory, null) }
val sixthTabText: @Composable () -> Unit = { Text("Фото объектов") }
val sixthTabIcon: @Composable () -> Unit = { Icon(AppIcons.CameraRoll, null) }
val seventhTabText: @Composable () -> Unit = { Text("Users") }
val seventhTabIcon: @Composable () -> Unit = { Icon(AppIcons.People, null) }

/** The bottom bar's items: the seven sections; the one at [index] is selected, the tasks one carries the [countState] badge. */
fun TabBarItems(index: MutableIntState, countState: State<Int>): @Composable RowScope.() -> Unit = {
    val icons = listOf(firstTabIcon, TabBadgeIcon(countState, 9), thirdTabIcon, fourthTabIcon, fifthTabIcon, sixthTabIcon, seventhTabIcon)
    val labels = listOf(firstTabText, secondTabText, thirdTabText, fourthTabText, fifthTabText, sixthTabText, seventhTabText)
    icons.forEachIndexed { i, icon ->
        NavigationBarItem(selected = index.intValue == i, onClick = { index.intValue = i }, icon = icon, label = labels[i])
    }
}
