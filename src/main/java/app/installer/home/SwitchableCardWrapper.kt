/*
 * Passes the cabinet-selection, start, stop and dismiss callbacks, the modifier and the enabled
 * flag to ShiftControls, with the when on state choosing the branch.
 */
package app.installer.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun SwitchableCardWrapper(
    state: Int,
    onCabinetSelected: (CabinetOption) -> Unit,
    onStart: () -> Unit,
    onStop: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    onDismiss: () -> Unit
) {
    when (state) {
        0 -> ShiftControls(onCabinetSelected, onStart, onStop, modifier, enabled, onDismiss)
        else -> ShiftControls(onCabinetSelected, onStart, onStop, modifier, enabled, onDismiss)
    }
}
