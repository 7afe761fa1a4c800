/*
 * Shows a title above a subtitle in a column, the title at 16sp semibold in the primary text
 * colour and the subtitle at 13sp in the secondary colour, with the caller's modifier on the
 * column.
 */
package app.foreman.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun ForemanCardContent(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = title,
            color = ForemanTextPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = subtitle,
            color = ForemanTextSecondary,
            fontSize = 13.sp,
        )
    }
}
