/*
 * Draws a rounded card with an optional AI score out of ten and an optional summary, plus a small
 * caption when compact is set. The score's colour comes from banding the value, and the card is
 * skipped entirely when there is nothing to show.
 */
package app.ui.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun AiSummary(
    scorePercent: Int?,
    summary: String?,
    modifier: Modifier = Modifier,
    compact: Boolean = true,
) {
    // With no score and a null or blank summary the composable returns before emitting anything,
    // so no empty card or padding appears.
    if (scorePercent == null && summary.isNullOrBlank()) return

    // Percent is integer-divided by 10 and then clamped, e.g. 87 gives 8, 9 gives 0, 130 gives 13
    // clamped to 10, and -20 gives -2 clamped to 0.
    val scoreOf10 = scorePercent
        ?.let { (it / 10).coerceIn(0, 10) }

    // Bands on the 0–10 score: 8 and above is green, 5 to 7 is orange and below 5 is red; for
    // example, 75 percent becomes 7 and is shown in orange.
    val tint = when {
        scoreOf10 == null -> Color(0xFF6366F1)
        scoreOf10 >= 8    -> Color(0xFF10B981)   // зелёный
        scoreOf10 >= 5    -> Color(0xFFF59E0B)   // оранжевый
        else              -> Color(0xFFEF4444)   // красный
    }

    // The background is the theme's surfaceVariant at 40% alpha, so the card follows light and
    // dark themes.
    val bg = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(bg)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Оценка: «🤖 AI 7/10» одной строкой.
        if (scoreOf10 != null) {
            // Emoji, label and score share one row, centred vertically, and only the score text
            // takes the band colour.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("🤖", fontSize = 14.sp)
                Spacer(Modifier.width(6.dp))
                Text(
                    "AI",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    "$scoreOf10/10",
                    color = tint,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }

        // The summary is shown on its own when there is no score, and below the score row when
        // both are present.
        if (!summary.isNullOrBlank()) {
            Text(
                summary,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 13.sp,
                lineHeight = 18.sp,
            )
        }

        // The caption depends only on compact, so a non-compact card shows just the score and the
        // summary.
        if (compact) {
            Spacer(Modifier.height(2.dp))
            Text(
                "AI-анализ",
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                fontSize = 10.sp,
            )
        }
    }
}
