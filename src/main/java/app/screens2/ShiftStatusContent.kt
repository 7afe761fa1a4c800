/*
 * Draws the shift panel: a status label, then either a running hh:mm:ss timer with an end-shift
 * button, or a start-shift button when no shift is active. The timer does not tick on its own. It
 * is recomputed from the caller's `now` value, so the caller must keep passing a fresh timestamp
 * to make it advance. One `enabledButton` flag controls whichever button is shown.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.OffsetDateTime

@Composable
fun ColumnScope.ShiftStatusContent(
    shiftActive: Boolean,
    shiftStartTime: String?,
    now: Long,
    onEndShift: () -> Unit,
    enabledButton: Boolean,
    onStartShift: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(20.dp)
    ) {
        Text(
            text = if (shiftActive) "📍 Смена идёт" else "Смена не начата",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(Modifier.height(4.dp))
        // The start instant is remembered per `shiftStartTime` string, so parsing happens once per
        // value and not on every tick. In the fallback case, the `now` captured on that first
        // computation becomes a fixed start, so the timer counts from the moment the value was
        // first seen.
        if (shiftActive) {
            // Falls back to the current time when the start time is missing or unparsable
            val startMillis = remember(shiftStartTime) {
                shiftStartTime?.let {
                    try {
                        OffsetDateTime.parse(it).toInstant().toEpochMilli()
                    } catch (_: Exception) {
                        now
                    }
                } ?: now
            }
            // The timer works in whole seconds. A start time in the future would give a negative
            // difference, which is clamped to 0 so the display reads 00:00:00.
            val elapsed = ((now - startMillis) / 1000).coerceAtLeast(0)
            val h = elapsed / 3600
            val m = (elapsed % 3600) / 60
            val s = elapsed % 60
            // Worked example: a difference of 3,725,000 ms gives 3725 s, so h = 1, m = 2, s = 5,
            // and the text is "01:02:05". Hours are not wrapped, so 100 hours or more print with
            // three or more digits.
            Text(
                text = "%02d:%02d:%02d".format(h, m, s),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 36.sp,
                fontWeight = FontWeight.Bold
            )
            // These two consecutive spacers add 20 dp of space between the timer and the end
            // button.
            Spacer(Modifier.height(8.dp))
            Spacer(Modifier.height(12.dp))

            Button(
                onClick = onEndShift,
                modifier = Modifier.fillMaxWidth(),
                enabled = enabledButton,
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)
            ) { Text(text = "Завершить смену", fontSize = 11.sp,) }
        } else {
            Spacer(Modifier.height(8.dp))
            Button(
                onClick = onStartShift,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                enabled = enabledButton,
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
            ) { Text(text = "▶️ Начать смену", fontSize = 13.sp) }
        }
    }
}
