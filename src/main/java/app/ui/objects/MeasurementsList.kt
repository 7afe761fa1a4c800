/*
 * Lists the object's measurements as label and value pairs, one row per entry, spaced 8 dp apart.
 * Rows appear in the collection's iteration order; an empty collection renders an empty Column.
 */
package app.ui.objects

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.objects.SiteObjectDetailDto

@Composable
fun MeasurementsList(siteObject: SiteObjectDetailDto) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each entry is destructured into its key and value; both are passed straight to Text as
        // strings.
        siteObject.measurements.forEach { (key, value) ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = key, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                Text(text = value, style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Bold)
            }
        }
    }
}
