/*
 * Builds the foreman's navigation drawer: a header with a gradient avatar and two captions, then a
 * column of ListItemRow entries split by a divider. Rows work in one of two ways. The invite, QR,
 * chat, role-change and exit rows only call a caller-supplied lambda and leave the drawer as it
 * is. The other rows call onCloseDrawer first and then push a ForemanScreens route on the given
 * NavController.
 */
package app.foreman.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Build
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.Forum
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.material.icons.outlined.PersonAdd
import androidx.compose.material.icons.outlined.PowerSettingsNew
import androidx.compose.material.icons.outlined.QrCode
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.SwapHoriz
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import labels.drawerItemLabel

/** Drawer sheet content for the foreman screen. */
@Composable
fun ForemanDrawerSheet(
    onInvite: () -> Unit,
    onChat: () -> Unit,
    onChangeRole: () -> Unit,
    onExit: () -> Unit,
    onCloseDrawer: () -> Unit,
    navigator: NavController,
) {
    ModalDrawerSheet {
        Row(Modifier.padding(start = 16.dp, top = 16.dp, bottom = 18.dp), verticalAlignment = Alignment.CenterVertically) {
            // RoundedCornerShape(50) is 50 percent, so the 48 dp square is drawn as a circle
            // filled with a diagonal gradient from AccentColor to a fixed second colour.
            Box(
                Modifier.size(48.dp).background(Brush.linearGradient(listOf(AccentColor, Color(0xFF362F97))), RoundedCornerShape(50)),
                contentAlignment = Alignment.Center,
            ) {
                // The initials are fixed text and are not taken from any user data.
                Text(text = "СБ", color = Color.White, fontWeight = FontWeight.ExtraBold)
            }
            Spacer(Modifier.width(12.dp))
            Column {
                Text(text = "Бригадир", color = TextPrimaryColor, fontWeight = FontWeight.Bold)
                Text(text = "ACME.Команда", color = TextSecondaryColor, fontSize = 11.5.sp)
            }
        }
        // This row does not call onCloseDrawer, so closing the drawer, if needed, is left to
        // onInvite.
        ListItemRow("Пригласить в команду", Icons.Outlined.PersonAdd, onClick = { onInvite() })
        ListItemRow("Партии и заявки", Icons.Outlined.Inventory2, onClick = { onCloseDrawer(); navigator.navigate(ForemanScreens.FOREMAN_DELIVERY) })
        ListItemRow("Инструмент · Hub", Icons.Outlined.Build, onClick = { onCloseDrawer(); navigator.navigate(ForemanScreens.FOREMAN_HUB) })
        ListItemRow("Чат", Icons.Outlined.Forum, onClick = { onChat() })
        ListItemRow("История смен", Icons.Outlined.History, onClick = { onCloseDrawer(); navigator.navigate(ForemanScreens.SHIFT_HISTORY) })
        // This row calls the same onInvite as the invite row, so both open whatever flow the
        // caller binds to that lambda.
        ListItemRow("Показать / Сканировать QR", Icons.Outlined.QrCode, onClick = { onInvite() })
        // The label comes from drawerItemLabel() instead of a literal, unlike every other row
        // here.
        ListItemRow(drawerItemLabel(), Icons.Outlined.Description, onClick = { onCloseDrawer(); navigator.navigate(ForemanScreens.DAILY_REPORTS) })
        // Separates the work destinations above from the settings, role and exit rows below.
        HorizontalDivider(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = DividerColor)
        ListItemRow("Настройки", Icons.Outlined.Settings, onClick = { onCloseDrawer(); navigator.navigate(ForemanScreens.SETTINGS) })
        ListItemRow("Сменить роль", Icons.Outlined.SwapHoriz, onClick = { onChangeRole() })
        // Only this row passes isDestructive = true.
        ListItemRow("Выход", Icons.Outlined.PowerSettingsNew, isDestructive = true, onClick = { onExit() })
    }
}
