/*
 * Draws the list of problem installers inside a dashboard Card: a header row with an icon and a
 * title, then one clickable row per installer taken from state.value. Thin dividers separate the
 * rows. With an empty list only the header is drawn, and the dashboard only places this card when
 * the list is non-empty.
 */
package app.action

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonOff
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.api.ProblemInstaller

@Composable
fun ColumnScope.ProblemInstallersCard(
    state: MutableState<AiDashboardUiState>,
    onWorkerClick: (ProblemInstaller) -> Unit,
) {
    Column(
        Modifier
            .padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                Icons.Filled.PersonOff,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.error,
            )
            Spacer(Modifier.width(8.dp))
            Text(
                "Проблемные монтажники",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        Spacer(Modifier.height(12.dp))
        // Each row's click lambda captures its own worker, so tapping a row reports that installer
        // to onWorkerClick.
        state.value.problemInstallers.forEachIndexed { idx, worker ->
            ProblemInstallerRow(
                installer = worker,
                onClick = { onWorkerClick(worker) },
            )
            // Dividers go only between rows. With three installers lastIndex is 2, so dividers
            // follow indices 0 and 1 and none follows the last row.
            if (idx < state.value.problemInstallers.lastIndex) {
                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f))
            }
        }
    }
}
