/*
 * Builds a lazy-list item that shows a scrollable row of filter chips. One "all" chip sets the
 * shared state to null, and one chip per BatchStatus other than CANCELLED sets it to that status.
 * Reading selectedStatus.value during composition makes the row recompose on each change, so the
 * highlighted chip follows the selection.
 */
package app.screens2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.models.BatchStatus

// Horizontally scrollable row of status filter chips; a null selection means "all"
internal fun statusFilterContent(selectedStatus: MutableState<BatchStatus?>): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top
    ) {
        val selected = selectedStatus.value == null
        // remember with no keys keeps one click lambda across recompositions; it captures the
        // MutableState from the first composition.
        StatusChip(
            label = "Все",
            selected = selected,
            onClick = remember { { selectedStatus.value = null } }
        )

        // CANCELLED cannot be chosen from this row; the other chips appear in enum declaration
        // order.
        for (status in BatchStatus.values().toList().filter { it != BatchStatus.CANCELLED }) {
            val statusSelected = selectedStatus.value == status
            // remember(status) caches one click lambda per status, so each chip's onClick stays
            // stable across recompositions.
            StatusChip(
                label = "${status.emoji} ${status.label}",
                selected = statusSelected,
                onClick = remember(status) { { selectedStatus.value = status } }
            )
        }
    }
}
