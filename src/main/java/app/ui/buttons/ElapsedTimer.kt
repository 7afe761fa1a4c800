/*
 * Shows the time elapsed since a start instant as hh:mm:ss, recomputed once a second by a
 * coroutine tied to that start time. The main overload draws either a compact icon-and-text row or
 * a tinted card. The other two overloads only map their parameters onto it.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import utils.PresentationUtils
import kotlinx.coroutines.delay

@Composable
fun ElapsedTimer(
    startTimeMillis: Long,
    modifier: Modifier = Modifier,
    compact: Boolean = false
) {
    // The value is held in state so that each tick recomposes. It starts at 0, so the first frame
    // shows 00:00:00 before the effect runs.
    var elapsedSeconds by remember { mutableLongStateOf(0L) }
    
    // Update timer every second
    LaunchedEffect(startTimeMillis) {
        // The loop ends only when the effect is cancelled. That happens when the composable leaves
        // composition or when startTimeMillis changes, which restarts the effect with the new
        // start.
        while (true) {
            val currentTime = System.currentTimeMillis()
            elapsedSeconds = (currentTime - startTimeMillis) / 1000
            // A start time in the future would give a negative count, so it is shown as zero.
            if (elapsedSeconds < 0) elapsedSeconds = 0
            delay(1000)
        }
    }
    
    // Example: 3725 s gives 1 h, (3725 % 3600) / 60 = 2 min and 3725 % 60 = 5 s, which prints as
    // "01:02:05". Hours never wrap at 24, so 90000 s shows "25:00:00".
    val hours = elapsedSeconds / 3600
    val minutes = (elapsedSeconds % 3600) / 60
    val seconds = elapsedSeconds % 60
    
    // %02d pads each part to two digits. Hours above 99 simply print more digits.
    val timeText = "%02d:%02d:%02d".format(hours, minutes, seconds)
    
    if (compact) {
        // Compact version for small spaces
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The icon is decorative (no content description), so the text alone carries the
            // value.
            Icon(
                imageVector = PresentationUtils.getAccessTimeIcon(),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.8f)
            )
            // No wrapping and a single line keep the time intact in a narrow space.
            Text(
                text = timeText,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.8f),
                softWrap = false,
                maxLines = 1
            )
        }
    } else {
        // Full version with background
        Card(
            modifier = modifier,
            shape = MaterialTheme.shapes.medium,
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)
            )
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Icon(
                    imageVector = PresentationUtils.getAccessTimeIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    text = timeText,
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}

/** [ElapsedTimer] as the curator's top bar calls it: with [showIcon] only the icon and the time (compact). */
@Composable
fun ElapsedTimer(startTime: Long, modifier: Modifier = Modifier, showIcon: Boolean?) {
    // Only true selects the compact row. Both null and false give the full card.
    ElapsedTimer(startTimeMillis = startTime, modifier = modifier, compact = showIcon == true)
}

/** The compact timer of a top bar, counting from [startTimeMs]; nothing while not [enabled]. */
@Composable
fun ElapsedTimer(startTimeMs: Long, enabled: Boolean) {
    // When disabled, the main overload is not composed, so no LaunchedEffect runs and nothing
    // ticks.
    if (enabled) ElapsedTimer(startTimeMillis = startTimeMs, compact = true)
}
