package components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/** The top bar's notifications button: opens the notifications screen. */
@Composable
fun TopBarMenu(controller: NavHostController) {
    IconButton(onClick = { controller.navigate("notifications") }) {
        Icon(Icons.Filled.Notifications, contentDescription = "Уведомления")
    }
}
