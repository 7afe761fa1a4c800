/*
 * Draws one full-width row with an info icon and a short label, both tinted with the caller's
 * color. The row is padded for the status bar, so it can sit at the top edge of the screen without
 * being covered.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RoleLabelComposable(
    text: String,
    textColor: Color,
) {
    val icon = Icons.Filled.Info
    // The status-bar inset padding is applied first. The 16dp horizontal and 6dp vertical padding
    // is added inside it, so the content starts below the system bar.
    Row(
        modifier = Modifier.fillMaxWidth().padding( WindowInsets.statusBars.asPaddingValues() ).padding( horizontal = 16.dp, vertical = 6.dp ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null content description the icon is decorative, so accessibility services read
        // only the label beside it.
        Icon(
            imageVector = icon, contentDescription = null, modifier = Modifier.size( 16.dp ),
            tint = textColor
        )
        Spacer( Modifier.width( 8.dp ) )
        Text(
            text = text,
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
