/*
 * Builds the body of the reject dialog: a title, a prompt, a multi-line reason field, and a row
 * with cancel and confirm buttons. The reason text is not stored here; the caller passes it in and
 * gets each edit back through onReasonChange, so the field shows only what the caller feeds back.
 * The readOnly flag disables the field and both buttons together.
 */
package app.foreman.photos

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Card content of the reject dialog: reason input with cancel and confirm buttons. */
@Composable
fun ColumnScope.RejectReasonCard(
    readOnly: Boolean,
    reason: String,
    onReasonChange: (String) -> Unit,
    onCancel: () -> Unit,
    onSave: () -> Unit,
) {
        Column(Modifier.padding(24.dp)) {
            Text("Отклонить фото", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(16.dp))
            Text(
                "Укажите причину отклонения:",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(12.dp))
            // The field grows from 3 to 5 visible lines; longer text scrolls inside it. It shows
            // exactly the reason passed in.
            OutlinedTextField(
                value = reason,
                onValueChange = onReasonChange,
                modifier = Modifier.fillMaxWidth(),
                enabled = !readOnly,
                placeholder = { Text("Причина") },
                maxLines = 5,
                minLines = 3,
            )
            Spacer(Modifier.height(24.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Both buttons take weight 1f, so they split the row width equally after the 12dp
                // gap.
                OutlinedButton(onClick = onCancel, modifier = Modifier.weight(1f), enabled = !readOnly) {
                    Text("Отмена")
                }
                // Confirm stays disabled for a blank reason, so text made only of spaces cannot be
                // saved. It also stays disabled while readOnly. The error container color marks it
                // as the rejecting action.
                Button(
                    onClick = onSave,
                    modifier = Modifier.weight(1f),
                    enabled = reason.isNotBlank() && !readOnly,
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                ) { Text("Сохранить") }
            }
        }
}
