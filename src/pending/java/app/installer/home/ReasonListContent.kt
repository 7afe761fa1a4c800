/*
 * Lists reasons as a single-choice list with a free-text option appended, and keeps the choice and
 * the typed text in two states owned by the caller. Choosing the free-text option reveals a
 * one-line field bound to otherReason.
 */
package app.installer.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lambda.ListItemText
import app.lambda.PasswordFormContent

private class ReasonListContent(
    private val reasons: List<String>,
    private val selectedReason: MutableState<String>,
    private val otherReason: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
        // Selection is matched by string equality, so if reasons repeats an entry or already
        // contains "Другая причина", every matching row shows as selected.
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            // The free-text option is always listed last.
            (reasons + "Другая причина").forEach { reason ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { selectedReason.value = reason }
                        .padding(vertical = 6.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    PasswordFormContent(
                        selected = selectedReason.value == reason,
                        onClick = { selectedReason.value = reason }
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(reason)
                }
            }
            // The typed text is not cleared when another reason is picked, so it reappears if the
            // free-text option is chosen again.
            if (selectedReason.value == "Другая причина") {
                ListItemText(
                    value = otherReason.value,
                    onValueChange = { otherReason.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = InstallerHomeSingletons.otherReasonLabel,
                    singleLine = true,
                )
            }
        }
    }
}
