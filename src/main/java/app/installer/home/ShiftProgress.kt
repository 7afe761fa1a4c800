package app.installer.home

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/** Share of finished window stages over the object's cabinets, the cabinet count and the fully approved ones. */
data class ShiftProgress(val progress: Float, val total: Int, val done: Int)

/** The installer picks the object on the shift screen itself, so the header chip does not switch it. */
@Composable
fun canSwitchObject(): Boolean = false

/** The header chip's menu: opens the object list. */
@Composable
fun ObjectSwitchMenu(expanded: Boolean, navController: NavController, onDismiss: () -> Unit) {
    DropdownMenu(expanded = expanded, onDismissRequest = onDismiss) {
        DropdownMenuItem(text = { Text("Сменить объект") }, onClick = onDismiss)
    }
}
