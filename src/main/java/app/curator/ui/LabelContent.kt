/*
 * Picks one of two badge renderings for a labelled count: TitledBox when isShort is true,
 * otherwise app.style.statusBadge, with the same text, count, color and modifier.
 */
package app.curator.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
private fun LabelContent(
    isShort: Boolean,
    text: String,
    count: Int,
    color: Color,
    modifier: Modifier
) {
    if (isShort) {
        TitledBox(text, count, color, modifier)
    } else {
        app.style.statusBadge(text, count, color, modifier)
    }
}
