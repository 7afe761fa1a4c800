/*
 * Shows a small header over a one-line date field and a multi-line notes field, both bound to
 * MutableState objects that the caller owns. Each keystroke writes the new text back into that
 * state, so the caller reads the current values from the same objects it passed in.
 */
package app.driver.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun NotesFieldsCard(dateField: MutableState<String>,
                    notesField: MutableState<String>
){Column(modifier = Modifier
    .padding(16.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp)) {
    Text("ДАТА И ПРИМЕЧАНИЯ",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelSmall.copy(letterSpacing = 0.6.sp))
    // The date is kept as free text; nothing here parses or checks its format.
    TextField(
        value = dateField.value,
        onValueChange = { dateField.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Дата") },
        singleLine = true
    )
    // With minLines = 2 the notes field starts two lines tall and, not being single-line, grows as
    // text wraps.
    TextField(
        value = notesField.value,
        onValueChange = { notesField.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Примечания") },
        minLines = 2)
}
}
