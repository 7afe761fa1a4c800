/*
 * Builds a lambda that draws one small, medium-weight label padded 8 dp horizontally and 4 dp
 * vertically, with the color's alpha replaced, so alpha 0.6f keeps the hue at 60% opacity.
 */
package app.tasks.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

fun TextLineContent(
    color: Color,
    alpha: Float,
    text: String
): @Composable () -> Unit = {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        color = color.copy(alpha = alpha),
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.labelSmall
    )
}
