/*
 * Shows a multi-line message input bound to caller-owned text state, with a hint line under it.
 * The caller supplies the FocusRequester and so decides when focus moves into the field.
 * requestFocus only works once this field has been composed with that requester attached.
 */
package app.messenger.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp

@Composable
fun MessageFieldContent(
    focusRequester: FocusRequester,
    textState: MutableState<String>,
) {
    Column {
        // Shows 3 visible lines at first and grows to 6, then scrolls inside. Every edit is
        // written straight into textState.
        OutlinedTextField(
            value = textState.value,
            onValueChange = { textState.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            placeholder = { Text(text = "Сообщение") },
            singleLine = false,
            maxLines = 6,
            minLines = 3,
            shape = RoundedCornerShape(14.dp),
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = "Если собеседник принимает сообщения по запросу, он увидит именно этот текст.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
