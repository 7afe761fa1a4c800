/*
 * Draws the header row for a new group conversation: the groups icon, a 12 dp gap and a bold
 * title, with the icon and the title both tinted by pickContrastColor.
 */
package app.messenger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.util.pickContrastColor
import app.notifications.NotificationsScreen

@Composable
fun NewChatHeaderLambda() {
    // The 12 dp padding surrounds both items, and vertical centering lines the title up with the
    // icon.
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription leaves the icon out of accessibility announcements, so only
        // the title beside it is read.
        Icon(
            imageVector = NotificationsScreen.groupsIcon,
            contentDescription = null,
            tint = pickContrastColor()
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = "\u041d\u043e\u0432\u0430\u044f \u0431\u0435\u0441\u0435\u0434\u0430",
            color = pickContrastColor(),
            fontWeight = FontWeight.Bold
        )
    }
}
