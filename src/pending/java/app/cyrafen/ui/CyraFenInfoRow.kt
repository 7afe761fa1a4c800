/*
 * Draws one info row with 14 dp padding and its children centred vertically. The row shows an icon
 * tinted with the given colour, then a 12 dp gap, then a column that stacks the title above the
 * value text.
 */
package app.cyrafen.ui

import Q.E7_2
import Q.O0_2
import V0.B_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import v0.f_2

@Composable
fun CyraFenInfoRow(icon: f_2, color: Color, title: String, valueText: String) {
    Row(
        modifier = Modifier.padding(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so screen readers rely on the title and value texts
        // beside it.
        Icon(icon, contentDescription = null, tint = color)
        Spacer(Modifier.width(12.dp))
        Column {
            Text(title, style = E7_2.a.current.h, fontWeight = B_2.C)
            Text(
                valueText,
                style = E7_2.a.current.l,
                color = O0_2.a.current.s,
            )
        }
    }
}
