/*
 * Renders a search block as a Compose column: a multi-line text field, a button, and, when there
 * are any, a horizontal row of suggestion strings. All state comes from the caller. The text field
 * writes straight into the shared query state, and the button label and the row both read the
 * suggestions list, so any change to either recomposes this section.
 */
package coordinator

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class CoordinatorSearchSection(
    private val query: MutableState<String>,
    private val onSearch: ManagedActivityResultLauncher<String, *>,
    private val suggestions: MutableState<List<String>>,

    ) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            OutlinedTextField(
                query.value,
                { query.value = it },
                modifier = Modifier.fillMaxWidth()
                    .heightIn(min = 120.dp),
                label = { Text("Search") },
                maxLines = 10,
            )

            Button(
                onClick = { onSearch.launch("image/*") }, modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp)
            ) {
                // The label tracks the current list size, so three suggestions give "Search (3)".
                Text("Search (${suggestions.value.size})")
            }

            // Выбранные элементы показываются горизонтальным списком
            if (suggestions.value.isNotEmpty()) {
                // When the list is empty this whole row is skipped, so no empty row and no extra
                // 12dp gap appear below the button.
                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    items(suggestions.value) { suggestion ->
                        Text(suggestion)
                    }
                }

            }
        }
    }

}
