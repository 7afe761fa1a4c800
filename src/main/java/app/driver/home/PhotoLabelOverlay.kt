/*
 * Draws up to three stacked white text lines: a title, an optional subtitle and an optional value,
 * each smaller and fainter than the one above. Because valueState.value is read during
 * composition, changing that state recomposes the block.
 */
package app.driver.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Лейбл с заголовком, опц. подзаголовком и значением. */
@Composable
private fun PhotoLabelOverlay(
    label: String,
    subtitle: String?,
    valueState: MutableState<String?>,
) {
    Column(
        modifier =
            Modifier
                .padding(horizontal = 12.dp, vertical = 8.dp),
    ) {
        Text(
            text = label,
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        // A null, empty or whitespace-only subtitle is left out, not drawn as an empty line.
        subtitle?.takeIf { !it.isBlank() }?.let {
            Text(
                text = it,
                color = Color.White.copy(alpha = 0.85f),
                fontSize = 12.sp,
            )
        }
        // A null value drops the line, but an empty string still takes one.
        valueState.value?.let { value ->
            Text(
                text = value,
                color = Color.White.copy(alpha = 0.7f),
                fontSize = 11.sp,
            )
        }
    }
}
