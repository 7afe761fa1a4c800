/*
 * Renders a full-width rounded card that tags a piece of text with a short label ("AI" by
 * default). The card has a header row with a sparkle glyph and the label, the body text beneath
 * it, and an optional text button. All colors come from AppTheme.colors, so the card follows
 * whatever palette that theme supplies.
 */
package app.ui.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.lambda.AppTheme

@Composable
fun AiLabel(
    text: String,
    modifier: Modifier = Modifier,
    label: String = "AI",
    actionLabel: String? = null,
    onClick: (() -> Unit)? = null
) {
    val colors = AppTheme.colors
    // Clip and border use the same 12 dp rounded shape, so the fill and the outline share corners.
    // Padding is applied last, so it insets the content inside the border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(colors.aiContainer)
            .border(1.dp, colors.ai.copy(alpha = 0.25f), RoundedCornerShape(12.dp))
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("✨", style = MaterialTheme.typography.bodyMedium)
            // The label is upper-cased at display time, so "ai" and "AI" both render as "AI".
            Text(
                text = label.uppercase(),
                color = colors.ai,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelSmall
            )
        }
        Text(text, color = colors.onAi, style = MaterialTheme.typography.bodySmall)
        // The action button appears only when actionLabel and onClick are both non-null; passing
        // just one of them shows no button.
        if (actionLabel != null && onClick != null) {
            TextButton(onClick = onClick, contentPadding = PaddingValues(horizontal = 8.dp, vertical = 2.dp)) { Text(actionLabel, color = colors.ai) }
        }
    }
}
