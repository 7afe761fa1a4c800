/*
 * Shows the cargo to unload at one route point under a fixed caption. The point is the only input,
 * and nothing here reacts to clicks. When cargo is null the caption still appears, followed by an
 * empty text line.
 */
package app.driver.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class CargoActionLambda(
    private val point: RoutePoint
) {
    @Composable
    fun CargoAction() {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                "ЧТО ВЫГРУЗИТЬ",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall.copy(letterSpacing = 0.6.sp),
            )
            Spacer(modifier = Modifier.height(8.dp))
            // A null cargo becomes an empty string, so the layout keeps its height instead of
            // dropping the line.
            Text(
                point.cargo ?: "",
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium),
            )
        }
    }
}
