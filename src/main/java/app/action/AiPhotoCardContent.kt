/*
 * Builds the body of a photo search result card: an 80 dp rounded preview on the left, and on the
 * right the author, an optional site object, the creation time, an optional colored AI verdict
 * line and an optional AI comment. aiPhotoCardContent returns the layout as a composable lambda
 * with a ColumnScope receiver for the caller to place. The verdict line calls categoryLabel to
 * turn a category code into a Russian label.
 */
package app.action

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.image.RemoteImage
import com.talvitor.work.data.models.AiPhotoSearchResultItem

fun aiPhotoCardContent(
    item: AiPhotoSearchResultItem,
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(8.dp),
    ) {
        // --- Слева: превью фото ---
        RemoteImage(
            item.photoUrl,
            null,
            Modifier.size(80.dp).clip(RoundedCornerShape(8.dp)).background(Color.LightGray),
        )
        Spacer(Modifier.width(12.dp))

        // --- Справа: метаданные + AI-линия ---
        Column(modifier = Modifier.weight(1f)) {
            // A missing author name shows as an em dash, so this line is always present.
            Text(
                text = item.userName ?: "—",
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // Omitted only when the name is null; an empty name still produces a line with just
            // the pin.
            item.siteObjectName?.let { obj ->
                Text(
                    text = "📍 $obj",
                    fontSize = 11.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // Keeps the first 16 characters and turns every 'T' into a space, so a value shaped
            // yyyy-MM-ddTHH:mm:ss shows as yyyy-MM-dd HH:mm; shorter strings are shown whole.
            Text(
                text = item.createdAt.take(16).replace('T', ' '),
                fontSize = 11.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            val aiScore = item.aiScore
            val analysisNotDone = item.aiCategory == "not_analyzed"
            // AI-строка: либо «AI · анализ не выполнен», либо «AI 87/100  ·  категория».
            if (aiScore != null || !item.aiCategory.isNullOrBlank()) {
                Spacer(Modifier.height(4.dp))
                // Gray is used whenever the analysis was not done or no score came back, even if a
                // category exists.
                val lineColor = if (analysisNotDone || aiScore == null) {
                    // серый для «нет данных»
                    Color(0xFF9E9E9E)
                } else when {
                    // Thresholds are inclusive: 80 and above is green, 50 to 79 is yellow, and
                    // below 50 is red, so a score of 79 shows yellow.
                    aiScore >= 80 -> Color(0xFF10B981) // зелёный
                    aiScore >= 50 -> Color(0xFFF59E0B) // жёлтый
                    else -> Color(0xFFEF4444)              // красный
                }
                // With no score, the line reads "AI —" plus the label, so a null score with
                // category blur gives a gray "AI — · размытое". A score of 87 with a null category
                // gives a green "AI 87/100 · —".
                val scoreStr = if (analysisNotDone) "AI · анализ не выполнен"
                else "AI ${aiScore?.let { "$it/100" } ?: "—"}" +
                        "  ·  " + categoryLabel(item.aiCategory)
                Text(
                    text = scoreStr,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                    color = lineColor,
                )
            }
            // Комментарий — показываем только если непустой.
            item.aiComment?.takeIf { it.isNotBlank() }?.let { comment ->
                Text(
                    text = comment,
                    fontSize = 11.sp,
                    maxLines = 2,
                )
            }
        }
    }
}

/**
 * Null and the empty string map to an em dash, and unknown codes are returned unchanged. Both
 * unclear and unreadable share one label, and a whitespace-only code falls to else and is shown as
 * is.
 */
internal fun categoryLabel(cat: String?): String = when (cat) {
    null -> "—"
    "violation" -> "нарушение"
    "wall" -> "стена"
    "workplace" -> "рабочее место"
    "documentation" -> "документ"
    "dark" -> "тёмное"
    "bright" -> "засвечено"
    "unclear" -> "нечитаемо"
    "blur" -> "размытое"
    "low_res" -> "низкое разрешение"
    "low_contrast" -> "низкий контраст"
    "good" -> "хорошее"
    "neutral" -> "нейтральное"
    "warning" -> "не по теме"
    "info" -> "инфо"
    "unreadable" -> "нечитаемо"
    "not_analyzed" -> "анализ не выполнен"
    "" -> "—"
    else -> cat
}
