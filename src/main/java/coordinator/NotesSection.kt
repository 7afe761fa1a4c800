/*
 * Shows a labelled, full-width outlined text field for free-form notes. The text lives in the
 * caller's MutableState rather than in this composable, so whoever owns that state holds what the
 * user typed.
 */
package coordinator

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun NotesSection(notes: MutableState<String>) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = "ЗАМЕТКИ ДЛЯ ЛОГИСТА",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall.copy(letterSpacing = 0.6.sp),
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Reading notes.value during composition subscribes this composable, so each write from
        // onValueChange recomposes it with the new text.
        val text = notes.value
        // The field is controlled: without the write-back in onValueChange, the displayed value
        // would never change as the user types.
        OutlinedTextField(
            value = text,
            onValueChange = { notes.value = it },
            modifier = Modifier
                .fillMaxWidth(),
            placeholder = { Text(text = "Дополнительная информация") },
            shape = RoundedCornerShape(10.dp),
        )
    }
}
