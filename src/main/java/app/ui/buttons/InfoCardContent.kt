/*
 * Draws one full-width row with a primary-tinted icon from PresentationUtils next to two stacked
 * texts: a fixed label and the given title. The instance is called like a function to emit that
 * row, with 12 dp of padding around it and 12 dp between the icon and the texts.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import utils.PresentationUtils

/**
 * Holds only the text for the second line; the label above it never changes.
 */
class InfoCardContent(
    val title: String,
) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With contentDescription set to null, accessibility services skip the icon, so only
            // the two texts are announced.
            Icon(
                imageVector = PresentationUtils.getAccessTimeIcon(),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.primary
            )

            Column {
                Text(
                    text = "Время в приложении",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
                // Bold titleMedium in the primary colour sets the value apart from the label above
                // it, which uses onSurfaceVariant in labelMedium.
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }
}
