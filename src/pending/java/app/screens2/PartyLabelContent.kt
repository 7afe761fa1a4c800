/*
 * Stacks a fixed 13sp caption above the item's partyName at 14sp, and reads nothing else from the
 * BatchItemUi.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun PartyLabelContent(party: BatchItemUi) {
    Column(modifier = Modifier) {
        Text(
            text = "Партия",
            color = MaterialTheme.colorScheme.s,
            fontSize = 13.sp
        )
        // No fallback is applied, so an empty partyName leaves the second line blank.
        Text(
            text = party.partyName,
            fontSize = 14.sp,
            fontWeight = FontWeight.D
        )
    }
}
