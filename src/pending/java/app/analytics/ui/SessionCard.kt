/*
 * Draws a summary card whose header, an icon and the title "Сводка", is always shown, while the
 * body depends on the subtype of state. SessionLoading shows a small spinner and a progress line.
 * FailureInfo shows its message, a note that the numbers above stay valid, and a retry button that
 * calls onAction. ReadyState hands its summary and note to AnalyticsSummary.
 */
package app.analytics.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class SessionCard(
    private val state: SessionState,
    private val onAction: () -> Unit
) {

    @Composable
    fun ColumnScope.Content() {

        Column(Modifier.padding(16.dp), Arrangement.spacedBy(8.dp), Alignment.Start) {

            Row(Modifier, Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {

                // The null content description leaves the icon out of accessibility announcements.
                Icon(summaryIcon, null, Modifier.size(17.dp), tint = MaterialTheme.colorScheme.primary)

                Text("Сводка", fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }

            // A state matching none of the three types returns early, leaving only the header.
            when (val card = state) {
                is SessionLoading -> {
                    Row(Modifier, Arrangement.spacedBy(10.dp), Alignment.CenterVertically) {

                        CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)

                        Text(
                            "Собираем текст по числам…",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 13.sp
                        )
                    }
                }
                is FailureInfo -> {
                    Column(Modifier, Arrangement.spacedBy(8.dp), Alignment.Start) {

                        Text(card.message, color = MaterialTheme.colorScheme.error, fontSize = 13.sp)

                        // Tells the user that a failure affects only the generated text, not the
                        // figures above it.
                        Text(
                            "Числа выше посчитала база — они верны и без этого текста.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 12.sp
                        )

                        // onAction is passed straight in as the click handler, and retryContent
                        // supplies the button label.
                        Button(onClick = onAction, content = retryContent)
                    }
                }
                is ReadyState -> AnalyticsSummary(card.summary, card.note)
                else -> return
            }
        }
    }
}
