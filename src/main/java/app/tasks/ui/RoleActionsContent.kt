/*
 * Draws one confirm button for a role action, choosing its enabled rule and colour by index and
 * handing the current state value to onConfirm on click.
 */
package app.tasks.ui

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.style.HighlightColor

// index picks which action button variant is shown
@Composable
fun <T> RoleActionsContent(index: Int, onConfirm: (T) -> Unit, state: MutableState<T>) {
    // The index decides what T must hold. 0 needs a Set, 2 and any unmatched index need a String,
    // and 3 needs a nullable String. Any other type makes the cast in enabled throw.
    when (index) {
        // Enabled only while the set holds at least one item, so an empty selection disables it.
        0 -> Button(
            onClick = { onConfirm(state.value) },
            enabled = (state.value as Set<*>).isNotEmpty(),
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
        ) {
            SelectedItemsConfirmContent(state)
        }
        // Has no enabled rule, so onConfirm receives whatever the state holds.
        1 -> Button(
            onClick = { onConfirm(state.value) },
            content = PlainButtonContent,
        )
        2 -> Button(
            onClick = { onConfirm(state.value) },
            enabled = (state.value as String).isNotBlank(),
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
            content = TextInputConfirmContent,
        )
        // Null means nothing is picked. The button is disabled, and the click also skips onConfirm
        // for null.
        3 -> Button(
            onClick = { state.value?.let { onConfirm(it) } },
            enabled = (state.value as String?) != null,
            colors = ButtonDefaults.buttonColors(containerColor = HighlightColor),
            content = SelectionConfirmContent,
        )
        else -> TextButton(
            onClick = { onConfirm(state.value) },
            enabled = (state.value as String).isNotBlank(),
            content = TextInputTextButtonContent,
        )
    }
}
