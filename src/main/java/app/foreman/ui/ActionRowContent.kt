/*
 * Builds a top bar row from left to right: a back-arrow button wired to primaryAction, a title, a
 * TopBarMenu given the navigation controller, and a more-options button wired to secondaryAction.
 * The caller supplies every action and the label, and the composable keeps no state of its own.
 */
package app.foreman.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.TopBarMenu
import androidx.navigation.NavHostController

@Composable
fun ActionRowContent(
    primaryAction: () -> Unit,
    label: String,
    navController: NavHostController,
    secondaryAction: () -> Unit,
) {
    // statusBarsPadding comes before height, so the 64 dp applies inside the inset rather than
    // including it. With a 24 dp status bar, for example, the row takes 88 dp in total.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(64.dp)
            .padding(start = 4.dp, end = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = primaryAction) {
            Icon(Icons.Filled.ArrowBack, contentDescription = null)
        }
        // weight(1f) gives the title all the width left after the fixed-size buttons and the menu,
        // which pins those trailing controls to the end of the row.
        Text(
            text = label,
            modifier = Modifier
                .weight(1f)
                .padding(start = 4.dp),
            color = Colors.TextPrimary,
            fontSize = 22.sp,
            fontWeight = FontWeight.Medium,
        )
        TopBarMenu(controller = navController)
        IconButton(onClick = secondaryAction, modifier = Modifier.padding(end = 4.dp)) {
            Icon(Icons.Filled.MoreVert, contentDescription = null)
        }
    }
}
