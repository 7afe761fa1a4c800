/*
 * Shows one of three text fields chosen by kind. All three are bound two-way to reasonState, so
 * each keystroke writes the new text back and the next recomposition displays it. Kind 0 is a
 * full-width field whose label depends on enabled. Kind 1 and every other value of kind give
 * single-line fields.
 */
package app.tools.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

@Composable
internal fun ReasonFieldContent(
    kind: Int,
    enabled: Boolean,
    reasonState: MutableState<String>
) {
    // The value is read once, before the branch, so whichever field is built shows the same text.
    val value = reasonState.value
    when (kind) {
        // Grows to at most three visible lines. It has no singleLine flag, so the user can enter
        // line breaks.
        0 -> TextField(
            value = value,
            onValueChange = { reasonState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { ReasonFieldLabel(enabled) },
            maxLines = 3
        )

        // The else branch below catches 2 and also any unexpected kind, such as -1, and gives it a
        // numeric keyboard.
        1 -> TextField(
            value = value,
            onValueChange = { reasonState.value = it },
            enabled = !enabled,
            label = { TextFieldLabel() },
            placeholder = { TextFieldPlaceholder() },
            singleLine = true
        )

        else -> TextField(
            value = value,
            onValueChange = { reasonState.value = it },
            enabled = !enabled,
            label = { NumberFieldLabel() },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true
        )
    }
}
