/*
 * Lays out two equal-width buttons in one row: a filled button in the theme's error colour whose
 * click handler is a ResetStateLambda built over dialogState, and an outlined button that reports
 * the "not_started" status with a null second argument through onStatusChange.
 */
package app.cabinet

import G4.ResetStateLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Row with the error-coloured action button and the button that resets the status.
 */
@Composable
fun StatusActionButtons(
    onStatusChange: (String, String?) -> Unit,
    dialogState: MutableState<Boolean>
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Remembered without keys, so the same handler instance is kept across recompositions.
        val onErrorAction = remember { ResetStateLambda(dialogState, 11) }
        Button(
            onClick = onErrorAction,
            modifier = Modifier.weight(1f),
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
            content = CabinetDetailsStaticContent.errorActionLabel
        )
        // Keyed on onStatusChange, so a new callback yields a new click lambda instead of one that
        // still calls the old callback.
        val onReset = remember(onStatusChange) { resetWorkAction(onStatusChange) }
        OutlinedButton(
            onClick = onReset,
            modifier = Modifier.weight(1f),
            content = CabinetDetailsStaticContent.resetStatusLabel
        )
    }
}
