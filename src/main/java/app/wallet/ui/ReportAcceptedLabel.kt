/*
 * Draws a compact row with a small check icon and a short caption saying the photo report was
 * accepted, both tinted with the palette's success color.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ExtendedColors

@Composable
fun ReportAcceptedLabel(palette: ExtendedColors) {
    // Vertical centering keeps the 10 dp icon level with the 10.5 sp caption.
    Row(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint is built from palette.success as a ULong, the packed value Compose's Color
        // wraps. There is no content description, so screen readers announce only the caption
        // beside the icon.
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            modifier = Modifier.size(10.dp),
            tint = Color(palette.success.toULong())
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = "фотоотчёт принят",
            color = Color(palette.success.toULong()),
            fontSize = 10.5.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
