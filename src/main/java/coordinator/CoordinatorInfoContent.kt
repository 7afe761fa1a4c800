/*
 * Renders the coordinator's assigned site as a small labelled block, driven by a Compose State
 * holder. The heading is drawn first. The state is then read once per composition and branches on
 * whether a site is assigned. Reading .value inside the composable makes the block recompose
 * whenever the holder changes.
 */
package coordinator

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CoordinatorInfoContent(coordinatorState: State<CoordinatorState>) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = "ОБЪЕКТ",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall.copy(letterSpacing = 0.6.sp),
        )
        Spacer(modifier = Modifier.height(6.dp))

        val state = coordinatorState.value
        // A null siteId shows only an error line, whatever the name and address fields hold.
        if (state.siteId == null) {
            Text(
                text = "Объект координатора не назначен",
                color = MaterialTheme.colorScheme.error,
            )
        } else {
            // An assigned site with no name still shows a dash, and a null address just drops its
            // line.
            val siteName = state.siteName ?: "—"
            Text(text = siteName, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            state.siteAddress?.let { addr ->
                Text(
                    text = "📍 $addr",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
