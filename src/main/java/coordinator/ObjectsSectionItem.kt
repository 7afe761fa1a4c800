/*
 * Draws the header row of a lazy list section. A fixed heading text in semibold titleLarge sits on
 * the left and a compact button sits on the right, both centred vertically. SpaceBetween pushes
 * them to opposite ends of the full, 4 dp padded width. Clicking the button runs a
 * StateClickAction tied to the MutableState given to the constructor.
 */
package coordinator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class ObjectsSectionItem(private val itemState: MutableState<String>) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Row(
            modifier = Modifier.padding(4.dp).fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "\u041c\u043e\u0438 \u043e\u0431\u044a\u0435\u043a\u0442\u044b",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge,
            )

            // The click action is remembered with no keys, so one instance survives
            // recompositions. The 12 by 4 dp padding makes the button slimmer than the Material
            // default.
            Button(
                onClick = remember { StateClickAction(itemState, 6) },
                contentPadding = PaddingValues(12.dp, 4.dp, 12.dp, 4.dp),
                content = UiState.buttonContent,
            )
        }
    }
}
