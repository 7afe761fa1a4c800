/*
 * Shows a small caption above a single prominent value inside a default Card, with the caller
 * choosing the value's color.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * «Подпись: значение» — две строки в карточке.
 */
@Composable
fun LabeledValueCard(label: String, value: String, valueColor: Color) {
    Card {
        Column(modifier = Modifier.padding(13.dp)) {
            Text(
                label,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium
            )
            // A single line with ellipsis keeps the card at two text rows however long the value
            // is; text that does not fit ends in "…".
            Text(
                value,
                color = valueColor,
                fontSize = 19.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
