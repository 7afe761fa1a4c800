/*
 * Draws the AI-analysis card as a padded column: a header row with icon, fixed label and an
 * optional pill badge, then the title and comment only when they carry text, and last a fixed
 * second-opinion caption that is always shown. The single color argument tints the icon, the badge
 * background and the title.
 */
package app.gallery.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.style.AnalysisIcons

/** Карточка AI-анализа: заголовок, комментарий и подпись о втором мнении. */
@Composable
internal fun AnalysisStatusCard(title: String, color: Color, comment: String?, inProgress: Boolean, score: Int?) {
    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // Заголовок «AI-анализ» и, если нужно, плашка со счётом справа.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(AnalysisIcons.analysis, null, modifier = Modifier.size(16.dp), tint = color)
            Spacer(Modifier.width(6.dp))
            Text(
                "AI-анализ",
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelMedium,
            )
            // The weighted spacer takes all leftover width, which pushes the badge to the right
            // edge of the row.
            Spacer(Modifier.weight(1f))
            // The badge appears only while inProgress is true; it shows the score as text, or an
            // empty pill when score is null.
            if (inProgress) {
                // A 999.dp corner radius is larger than any badge height, so Compose clamps it and
                // both ends come out fully round.
                Surface(shape = RoundedCornerShape(999.dp), color = color) {
                    Text(score?.toString().orEmpty())
                }
            }
        }
        if (title.isNotEmpty()) {
            Text(title, color = color, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        }
        // Null, empty and whitespace-only comments are all skipped, while the title check above
        // rejects only the empty string.
        if (!comment.isNullOrBlank()) {
            Text(comment, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyMedium)
        }
        Text(
            "Второе мнение — фото всё равно проверит куратор",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
