/*
 * Shows the site object's coordinator as a single row: a person icon in the theme's primary
 * colour, an 8 dp gap, then the coordinator name in bold body text. The row centres its children
 * vertically, so the 20 dp icon lines up with the middle of the text line.
 */
package app.ui.objects

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.objects.SiteObjectDetailDto

@Composable
fun CoordinatorRow(siteObject: SiteObjectDetailDto) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description, so accessibility services skip it and the name text
        // carries the meaning.
        Icon(
            imageVector = Icons.Default.Person,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(siteObject.coordinatorName, style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Bold)
    }
}
