/*
 * Draws a title row: an accent-tinted edit icon, a small gap, then the title text, all centred
 * vertically.
 */
package coordinator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
fun EditHeaderContent() {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // No content description is given, so accessibility services read only the title text
        // beside it; the icon is fixed at 22 dp.
        Icon(Icons.Default.Edit, null, modifier = Modifier.size(22.dp), tint = AppColors.Accent)
        // A fixed 8 dp gap separates the icon from the title regardless of text length.
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = "Редактировать объект")
    }
}
