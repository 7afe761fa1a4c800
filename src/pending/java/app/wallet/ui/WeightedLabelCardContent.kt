/*
 * Draws a full-width switcher row: a left and a right icon button around a centred label, with a
 * count shown beneath the label. The row keeps no state of its own. The label resource, the count
 * and both click handlers all come from the caller.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.WeightedLabelCardContent(
    labelRes: Int,
    count: Int,
    onLeftClick: () -> Unit,
    onRightClick: () -> Unit
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 8.dp, vertical = 6.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    IconButton(
        onClick = onLeftClick,
        content = SwitcherButtonContent.left
    )

    // weight(1f) gives the text column all the width left over after the two buttons, which pins
    // the buttons to the edges and centres the text between them.
    Column(
        modifier = Modifier.weight(1f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = formatLabel(labelRes),
            // Font weight member could not be identified, kept as compiled
            fontWeight = V0.B_2.D,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = count.toString(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }

    IconButton(
        onClick = onRightClick,
        content = SwitcherButtonContent.right
    )
}
