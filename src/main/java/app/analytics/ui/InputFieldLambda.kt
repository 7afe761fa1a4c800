/*
 * Lays out the message bar for asking about the data: a text field that grows with its text and a
 * send button beside it. The caller owns the text and the enabled flag. Edits go out through
 * onChange, and sending goes through onSend. Both the keyboard's Send key and the button fire it
 * only when enabled is true and the text is not blank.
 */
package app.analytics.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui.util.ComposeUiHelpers

class InputFieldLambda(
    private val enabled: Boolean,
    private val text: String,
    private val onSend: () -> Unit,
    private val onChange: (String) -> Unit
) {
    val content: @Composable () -> Unit = {
        Row(
            modifier = ComposeUiHelpers.inputBarModifier(Modifier.fillMaxWidth())
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The field takes all width the button leaves, grows up to 4 lines and at most 130dp
            // tall. The Send key repeats the button's guard, so "  " with enabled true sends
            // nothing. remember is keyed on enabled, text and onSend, so the guard always sees
            // current values.
            TextField(
                value = text,
                onValueChange = onChange,
                modifier = Modifier.weight(1f).heightIn(max = 130.dp),
                shape = RoundedCornerShape(20.dp),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActions = KeyboardActions(
                    onSend = remember<KeyboardActionScope.() -> Unit>(enabled, text, onSend) {
                        { if (enabled && text.isNotBlank()) onSend() }
                    }
                ),
                placeholder = AnalysisTopBarLambda.ASK,
                maxLines = 4
            )
            // The button is disabled for blank text. While enabled, a tap calls onSend with no
            // further check.
            IconButton(
                onClick = onSend,
                enabled = enabled && text.isNotBlank()
            ) {
                // The icon is given only the enabled flag, not the blank-text check.
                SendButtonIcon(enabled)
            }
        }
    }
}
