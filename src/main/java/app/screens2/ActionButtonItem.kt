/*
 * Renders a single-choice filter. A first chip is selected while the shared text state is null,
 * and a horizontally scrolling row holds one chip per item, selected when the state equals that
 * item's string form. Every chip writes into the same MutableState, so the caller sees the choice
 * and all chips recompose from it.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.ActionButtonItem(textState: MutableState<String?>, items: List<Any>) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top
    ) {
        // remember keeps one lambda instance across recompositions, and clicking resets the choice
        // to null.
        FilterChip(selected = textState.value == null, onClick = remember { { textState.value = null } }, label = {})
    }
    LazyRow(
        modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        items(items) { item ->
            val value = item.toString()
            FilterChip(
                selected = textState.value == value,
                onClick = { textState.value = value },
                label = { Text(value) }
            )
        }
    }
}
