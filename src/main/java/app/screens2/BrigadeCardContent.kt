/*
 * Draws the body of a brigade card: a header row with an icon, the name and a member count, then
 * optional lines for the senior member and for idle members, each read straight from the given
 * Brigade.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.models.Brigade

@Composable
fun ColumnScope.BrigadeCardContent(brigade: Brigade) {
    Column(modifier = Modifier.padding(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Filled.Groups,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(Modifier.width(8.dp))
            // The weight makes the name take all spare width in the row, which pushes the count
            // text to the right end.
            Text(brigade.name, modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
            // Shows active over total members; for example, activeCount 5 and membersCount 8 give
            // "5/8".
            Text("${brigade.activeCount}/${brigade.membersCount}", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Medium)
        }

        // A null, empty or whitespace-only name skips both the spacer and the line, so no empty
        // gap is left.
        if (!brigade.seniorName.isNullOrBlank()) {
            Spacer(Modifier.height(4.dp))
            Text("Старший: ${brigade.seniorName}", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
        }
        // Only a positive idle count adds this error-coloured warning line; zero hides it.
        if (brigade.idleCount > 0) {
            Spacer(Modifier.height(4.dp))
            Text("⚠ ${brigade.idleCount} в простое", color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
        }
    }
}
