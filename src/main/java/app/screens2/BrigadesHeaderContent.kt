/*
 * Renders a two-line brigade header. The title shows the brigade name from the state when it is
 * set, and falls back to a fixed title otherwise. Below it, a smaller line in the theme's
 * onSurfaceVariant colour counts the four brigade lists.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.models.BrigadeMember as BrigadeOps

/**
 * Header with the brigade downtime title and the count of brigades in each status.
 */
@Composable
internal fun BrigadesHeaderContent(
    workingBrigades: List<BrigadeOps>,
    pausedBrigades: List<BrigadeOps>,
    idleBrigades: List<BrigadeOps>,
    offBrigades: List<BrigadeOps>,
    brigadeState: State<BrigadeState>
) {
    Column(Modifier.padding(16.dp)) {
        // Reading brigadeState.value during composition recomposes the header when the brigade
        // name changes. A null name picks the fixed fallback title.
        Text(
            brigadeState.value.brigadeName?.let { "Простои · $it" } ?: "Простои бригады",
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp
        )
        // Each count is just that list's size and nothing here checks that the lists are disjoint.
        // For example, lists of sizes 3, 0, 1 and 2 give "🟢 3 работают · ⏸ 0 перерыв · ⚠ 1 простой
        // · ⚫ 2 off".
        Text(
            "🟢 ${workingBrigades.size} работают · ⏸ ${pausedBrigades.size} перерыв · ⚠ ${idleBrigades.size} простой · ⚫ ${offBrigades.size} off",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 12.sp
        )
    }
}
