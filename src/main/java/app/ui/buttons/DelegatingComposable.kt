/*
 * Shows one of three composables chosen by stub, and passes each one the same dismiss callback and
 * modifier.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.installer.home.StartShiftButton
import app.navigation2.ObjectCard

@Composable
internal fun DelegatingComposable(
    stub: Int,
    offsetPositionDp: Modifier,
    onDismiss: () -> Unit,
) {
    // Any value other than 0 or 1, negatives included, falls through to StartShiftButton.
    when (stub) {
        0 -> ActionItem(onDismiss, offsetPositionDp)
        1 -> ObjectCard(onDismiss, offsetPositionDp)
        else -> StartShiftButton(onDismiss, offsetPositionDp)
    }
}
