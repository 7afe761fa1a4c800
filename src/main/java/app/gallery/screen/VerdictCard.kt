/*
 * Renders an AI verdict that advises a retake: an icon and headline row, the optional comment,
 * and, outside compact mode, a caption calling the analysis a second opinion. All text is tinted
 * onErrorContainer, with the caption at 80% alpha. Compact mode caps the comment at two lines and
 * drops the caption.
 */
package app.gallery.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.style.VerdictIcons

/**
 * Вердикт AI над фото, по порядку чтения:
 *   1) короткий вывод («Лучше переснять» / «Кадр не читается — лучше переснять»),
 *   2) комментарий [comment]; при [compact] — не больше двух строк,
 *   3) подпись снизу «AI-анализ · второе мнение, решение за куратором» (только без [compact]).
 */
@Composable
internal fun VerdictCard(verdict: String?, comment: String?, compact: Boolean) {
    Column(Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                VerdictIcons.retake,
                null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.onErrorContainer,
            )
            Spacer(Modifier.width(6.dp))
            // Only a verdict equal to neutral after trimming and lowercasing gets the
            // unreadable-frame headline, so " Neutral " matches; null or any other value gets the
            // plain retake headline.
            val headline = if (verdict.lowerVerdict() == "neutral") {
                "Кадр не читается — лучше переснять"
            } else {
                "Лучше переснять"
            }
            Text(
                headline,
                color = MaterialTheme.colorScheme.onErrorContainer,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelLarge,
            )
        }
        val body = comment
        // Blank comments are skipped; otherwise maxLines is 2 in compact mode and Int.MAX_VALUE,
        // in effect unlimited, when not compact.
        if (!body.isNullOrBlank()) {
            Text(
                body,
                color = MaterialTheme.colorScheme.onErrorContainer,
                maxLines = if (compact) 2 else Int.MAX_VALUE,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        if (!compact) {
            Text(
                "AI-анализ · второе мнение, решение за куратором",
                color = MaterialTheme.colorScheme.onErrorContainer.copy(alpha = 0.8f),
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * Null passes through the safe calls as null, and lowercase() uses the root locale, so the result
 * does not depend on the device language.
 */
private fun String?.lowerVerdict(): String? = this?.trim()?.lowercase()
