/*
 * Draws a padded vertical list of numbered steps, each a round badge followed by a label, and
 * activeIndex splits the steps into done, active and future states. The state picks the badge
 * colour, decides whether the badge shows an icon or the step number, and sets the label's colour
 * and weight. Content is an extension on ColumnScope, so it must be called inside a Column, and it
 * nests its own Column with 8dp spacing.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight

internal class StepProgressContent(
    private val steps: List<BatchDisplayStatus>,
    private val activeIndex: Int,
) {
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // With activeIndex 2 and four steps, indices 0 and 1 are done, 2 is active and 3 is
            // future. An activeIndex of -1 marks every step future, and one at or past steps.size
            // marks every step done.
            steps.forEachIndexed { index, step ->
                val state = when {
                    index < activeIndex -> "done"
                    index == activeIndex -> "active"
                    else -> "future"
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Done uses a fixed colour literal that ignores the theme, while active and
                    // future take their colours from MaterialTheme's colour scheme.
                    val color = when (state) {
                        "done" -> Color(0xFF10B981)
                        "active" -> MaterialTheme.colorScheme.primary
                        else -> MaterialTheme.colorScheme.surfaceVariant
                    }
                    // A 12dp corner radius on a 24dp box makes the badge a circle.
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .background(color, RoundedCornerShape(12.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        if (state == "done") {
                            Icon(
                                imageVector = z0.c_2.q(),
                                contentDescription = null,
                                modifier = Modifier.size(14.dp),
                                tint = Color.White,
                            )
                        } else {
                            // Badge numbers are one-based, so index 0 shows 1. The number is white
                            // on the active badge and onSurfaceVariant on future ones.
                            Text(
                                text = (index + 1).toString(),
                                fontSize = 11.sp,
                                color = when (state) {
                                    "active" -> Color.White
                                    else -> MaterialTheme.colorScheme.onSurfaceVariant
                                },
                            )
                        }
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    // Done and active labels share the onSurface colour, but only the active one
                    // gets FontWeight.D. Future labels use onSurfaceVariant with FontWeight.A.
                    Text(
                        text = "${step.prefix} ${step.label}",
                        fontSize = 13.sp,
                        color = when (state) {
                            "active", "done" -> MaterialTheme.colorScheme.onSurface
                            else -> MaterialTheme.colorScheme.onSurfaceVariant
                        },
                        fontWeight = when (state) {
                            "active" -> FontWeight.D
                            else -> FontWeight.A
                        },
                    )
                }
            }
        }
    }
}
