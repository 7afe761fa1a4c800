package app.toolkit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * The section picker of the batch form: a read-only field showing the chosen section's name and a
 * menu of [sections] (key to name); picking one stores its key in [filterState] and closes the menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SectionsContent(
    private val sections: Map<*, *>,
    private val filterState: MutableState<String?>,
    private val expanded: MutableState<Boolean>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        OutlinedTextField(
            value = sections[filterState.value]?.toString() ?: "Раздел",
            onValueChange = {},
            modifier = with(scope) { Modifier.menuAnchor().fillMaxWidth() },
            readOnly = true,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
        )
        scope.ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            sections.forEach { (key, name) ->
                DropdownMenuItem(
                    text = { Text(name.toString()) },
                    onClick = {
                        filterState.value = key?.toString()
                        expanded.value = false
                    },
                )
            }
        }
    }
}
