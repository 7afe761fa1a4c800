/*
 * Draws a compact shift-status label: a row padded 12 dp horizontally and 6 dp vertically holds an
 * 8 dp round dot, a 6 dp gap and a text label, all centred vertically. The single onShift flag,
 * fixed at construction, drives three choices together: dot colour, text and text colour. The dot
 * and the text therefore always share one colour, which is the theme success colour when on shift
 * and the Material outline colour otherwise.
 */
package curator.userdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.lambda.AppTheme

/**
 * Плашка "На смене" / "Не на смене" с цветной точкой-индикатором.
 */
class OnShiftLabel(
    private val onShift: Boolean,
) : (Composer?, Int) -> Unit {
    /**
     * Builds the label from onShift alone on each call and keeps no state, so showing a different
     * status needs a new instance.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        Row(
            modifier =
                Modifier.padding(
                    horizontal = 12.dp,
                    vertical = 6.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The clip to CircleShape comes before background, so the fill is painted inside the
            // circle; with the order swapped the whole 8 dp square would be filled.
            Box(
                modifier =
                    Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(
                            color =
                                if (onShift) {
                                    AppTheme.colors.success
                                } else {
                                    MaterialTheme.colorScheme.outline
                                },
                        ),
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = if (onShift) "На смене" else "Не на смене",
                color =
                    if (onShift) {
                        AppTheme.colors.success
                    } else {
                        MaterialTheme.colorScheme.outline
                    },
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
