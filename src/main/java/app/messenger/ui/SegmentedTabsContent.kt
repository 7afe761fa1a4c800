/*
 * Builds the group appearance picker: a single-line name field bound to textState, then a row of
 * 46 dp gradient swatches, one per item. The first two strings of each item feed gradientColors,
 * and its third value is the icon drawn in white on the swatch. Tapping a swatch writes its index
 * to selectedIndexState. That recomposes the row, so the border moves to the new choice.
 */
package app.messenger.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.compose.util.gradientColors

@Composable
fun SegmentedTabsContent(
    textState: MutableState<String>,
    items: List<Triple<String, String, ImageVector>>,
    selectedIndexState: MutableState<Int>
) {
    Column {
        // The field reads and writes textState directly, so the caller owns the name and sees
        // every keystroke.
        TextField(
            value = textState.value,
            onValueChange = { textState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { GroupNameLabel() },
            singleLine = true
        )
        Spacer(modifier = Modifier.height(14.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Swatches are spaced 10 dp apart, and their order and indices follow the items list.
            items.forEachIndexed { index, item ->
                val icon = item.third
                // Only the swatch whose index equals the stored value counts as selected. A value
                // outside 0 until items.size selects none, for example -1 with three items.
                val isSelected = selectedIndexState.value == index
                
                // Gradient swatch; the selected one gets a border
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .size(46.dp)
                        .background(
                            Brush.linearGradient(gradientColors(item.first, item.second, false)),
                            RoundedCornerShape(14.dp)
                        )
                        .then(
                            if (isSelected) {
                                // The 2.5 dp border uses the theme's onSurface color and the same
                                // 14 dp corners as the background, so it traces the swatch edge.
                                Modifier.border(
                                    2.5.dp,
                                    MaterialTheme.colorScheme.onSurface,
                                    RoundedCornerShape(14.dp)
                                )
                            } else {
                                // The bare Modifier adds nothing, so unselected swatches have no
                                // border.
                                Modifier
                            }
                        )
                        .clickable { selectedIndexState.value = index }
                ) {
                    // The 21 dp icon sits centered inside the 46 dp swatch.
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.size(21.dp),
                        tint = Color.White
                    )
                }
            }
        }
    }
}
