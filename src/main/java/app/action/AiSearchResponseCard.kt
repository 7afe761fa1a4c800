/*
 * Renders a compact summary of an AI photo search response as a padded column: a status row, an
 * optional explanation and a muted result-count footer. It only reads the response and holds no
 * callbacks or state of its own.
 */
package app.action

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.models.AiPhotoSearchResponse

/***
 * AI interpretation summary: shows whether the query was understood, the
 * explanation (when not blank) and the number of results found.
 */
@Composable
public fun AiSearchResponseCard(
    response: AiPhotoSearchResponse
) {
    Column(modifier = Modifier.padding(12.dp)) {
        // One local string is reused, first for the status label and later for the footer text. It
        // is assigned before each Text that reads it.
        var str: String
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "\uD83E\uDD16 ",
                fontSize = 14.sp
            )
            str = if (response.intentUnderstood) "AI понял запрос" else "AI не уверен в запросе"
            // The colour follows the same flag as the label: primary when the intent was
            // understood, the error colour otherwise.
            Text(
                text = str,
                color = if (response.intentUnderstood) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium
            )
        }
        // The blank check covers both empty and whitespace-only explanations, so neither the
        // spacer nor an empty line is added for them.
        if (!response.explanationRu.isBlank()) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = response.explanationRu,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 12.sp
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        str = "Найдено: " + response.totalFound + "  \u00b7  AI processing"
        Text(
            text = str,
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
            fontSize = 10.sp
        )
    }
}
