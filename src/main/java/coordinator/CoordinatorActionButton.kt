/*
 * Renders one of two buttons that pass the current value to onClick. Type 0 gives a filled button
 * in the confirm colour, and any other type gives a text button; both are disabled while value is
 * blank.
 */
package coordinator

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import theme.ConfirmButtonColor

@Composable
internal fun CoordinatorActionButton(
    type: Int,
    value: String,
    onClick: (String) -> Unit
) {
    if (type == 0) {
        // remember keyed on onClick and value keeps one action object until either of them
        // changes.
        Button(
            onClick = remember(onClick, value) { StringCallbackAction(0, value, onClick) },
            enabled = !value.isBlank(),
            colors = ButtonDefaults.buttonColors(containerColor = ConfirmButtonColor)
        ) {
            Text("Подтвердить")
        }
    } else {
        TextButton(
            onClick = remember(onClick, value) { StringCallbackAction(5, value, onClick) },
            enabled = !value.isBlank()
        ) {
            Text("Применить")
        }
    }
}
