/*
 * Renders one lazy-list row for a cabinet, with a bold title built from its cabinet number at the
 * start and a Switcher at the end, pushed apart and centred vertically.
 */
package app.cabinet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.state.SwitcherState
import com.talvitor.work.data.remote.dto.object_v3.CabinetDto

@Composable
fun LazyItemScope.CabinetItem(
    cabinet: CabinetDto,
    state: SwitcherState,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "Кабинет ${cabinet.cabinetNumber}",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold
        )
        // This composable keeps no state of its own; the switch is driven by the SwitcherState the
        // caller passes in.
        Switcher(state)
    }
}
