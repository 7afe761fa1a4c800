/*
 * Stacks a bold name above the address, both aligned to the top-start corner of a Column. The
 * address is drawn smaller, at 12sp, and uses ThemeColors.neutralOverlay, so it reads as secondary
 * text under the name.
 */
package app.installer.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors

@Composable
private fun CabinetHeaderContent(
    name: String,
    address: String
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = name, fontWeight = FontWeight.Bold)
        Text(text = address, color = ThemeColors.neutralOverlay, fontSize = 12.sp)
    }
}
