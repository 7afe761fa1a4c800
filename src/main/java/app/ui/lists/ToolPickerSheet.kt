/*
 * Renders a tool picker with a search field, type filter chips and a list, and reports the chosen
 * entry through onToolSelected. The sheet owns no state: the query and type live in MutableState
 * objects that the caller passes in, and typing or tapping a chip writes straight into them. The
 * sheet never loads tools itself and only renders whatever uiState holds on each recomposition.
 */
package app.ui.lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun ToolPickerSheet(
    title: String,
    queryState: MutableState<String>,
    typeState: MutableState<String?>,
    uiState: State<ToolPickerUi>,
    selectedName: String,
    onToolSelected: (String) -> Unit
) {

    // The height is held between 300 and 600 dp, so the sheet keeps its size while the list is
    // empty; the weighted Box below fills whatever the title, field and chips leave.
    Column(Modifier.fillMaxWidth().heightIn(min = 300.dp, max = 600.dp)
    ) {
        val query = queryState.value
        Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold,modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp))
        OutlinedTextField(
            value = query,
            onValueChange = { queryState.value = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 0.dp),
            placeholder = { Text("Поиск") },
            leadingIcon = { Icon(Icons.Default.Search, null) },
            trailingIcon = if (queryState.value.isNotEmpty()) {{ IconButton(onClick = { queryState.value = "" }) { Icon(Icons.Default.Clear, null) } }} else null,
            singleLine = true
        )

        // The chips act as one choice over typeState: null means no type filter, and the other two
        // chips write fixed strings. Any other value in typeState leaves no chip selected.
        Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(selected = typeState.value == null, onClick = { typeState.value = null }, label = { Text("Все") })
            FilterChip(selected = typeState.value == "tool", onClick = { typeState.value = "tool" }, label = { Text("Инструменты") })
            FilterChip(selected = typeState.value == "consumable", onClick = { typeState.value = "consumable" }, label = { Text("Расходники") })
        }

        Box(Modifier.fillMaxWidth().weight(1f)) {
            when {
                // The spinner shows only while loading with nothing listed yet; during a reload
                // over an existing list, the old entries stay visible.
                uiState.value.loading && uiState.value.tools.isEmpty() -> CircularProgressIndicator(Modifier.align(Alignment.Center))
               // This also covers an empty list after a failed load, because error is not read
               // here.
               uiState.value.tools.isEmpty() -> Text("Ничего не найдено", Modifier.align(Alignment.Center))
                else -> {
                    LazyColumn(Modifier.fillMaxSize()) {
                        // Rows are shown, returned and compared by toString(), so two tools with
                        // the same text would both be bolded.
                        items(uiState.value.tools) { tool ->
                            Text(
                                text = tool.toString(),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { onToolSelected(tool.toString()) }
                                    .padding(horizontal = 16.dp, vertical = 12.dp),
                                fontWeight = if (tool.toString() == selectedName) FontWeight.Bold else null
                            )
                        }
                    }
                }
            }
        }
    }
}
