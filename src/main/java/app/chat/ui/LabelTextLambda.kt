/*
 * Draws one piece of label text in one of five styles chosen by variant, with the highlighted flag
 * switching its colour or weight. Variants 0 and 1 use bodySmall with 8dp padding, 2 uses
 * labelMedium with 12dp by 6dp padding, 3 is unpadded SemiBold text, and any other value is
 * unpadded 11sp text.
 */
package app.chat.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.colors.ActiveTextColor
import app.ui.colors.InactiveTextColor
import app.ui.theme.extendedColors

class LabelTextLambda(
    private val highlighted: Boolean,
    private val text: String,
    private val variant: Int,
) : @Composable () -> Unit {

    /**
     * Same fields with text first; because a String and a Boolean cannot be confused,
     * LabelTextLambda(name, true, 0) and LabelTextLambda(true, name, 0) build the same object.
     */
    constructor(text: String, highlighted: Boolean, variant: Int) : this(highlighted, text, variant)

    @Composable
    override fun invoke() {
        when (variant) {
            0 -> {
                val style = MaterialTheme.typography.bodySmall
                Text(
                    text = text,
                    modifier = Modifier.padding(8.dp),
                    color = if (highlighted) MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.7f) else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                    style = style
                )
            }
            // Differs from variant 0 only in the highlighted colour, onPrimary at 80% instead of
            // 70%.
            1 -> {
                val style = MaterialTheme.typography.bodySmall
                Text(
                    text = text,
                    modifier = Modifier.padding(8.dp),
                    color = if (highlighted) MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.8f) else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                    style = style
                )
            }
            2 -> {
                val style = MaterialTheme.typography.labelMedium
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                    color = if (highlighted) extendedColors().accent else MaterialTheme.colorScheme.primary,
                    style = style
                )
            }
            // Here highlighting switches between ActiveTextColor and InactiveTextColor; in the
            // fallback branch it changes only the font weight.
            3 -> Text(
                text = text,
                color = if (highlighted) ActiveTextColor else InactiveTextColor,
                fontWeight = FontWeight.SemiBold
            )
            else -> Text(
                text = text,
                fontSize = 11.sp,
                fontWeight = if (highlighted) FontWeight.SemiBold else FontWeight.Normal
            )
        }
    }
}
