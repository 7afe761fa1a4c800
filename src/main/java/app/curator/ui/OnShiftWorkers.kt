package app.curator.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The workers on shift as one row of names under the header "НА СМЕНЕ · n"; a tap hands the worker
 * to [onItemClick]. A collapsed section, or nobody on shift, composes nothing.
 */
@Composable
internal fun OnShiftSection(workers: List<OnShift>, expanded: Boolean, onItemClick: (OnShift) -> Unit) {
    if (!expanded || workers.isEmpty()) return
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(
            text = "НА СМЕНЕ · ${workers.size}",
            color = statusColors().success,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall
        )
        LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            items(workers) { worker ->
                val since = if (worker.since.isNotEmpty()) " · ${worker.since}" else ""
                Text(text = (worker.name ?: "—") + since, modifier = Modifier.clickable { onItemClick(worker) })
            }
        }
    }
}

/** A user's state flags as the curator's selectors read them: whether offers are on and whether the user is blocked. */
data class UserStateDto(val offers: Boolean = false, val blocked: Boolean = false)
