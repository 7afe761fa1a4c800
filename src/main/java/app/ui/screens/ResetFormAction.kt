/*
 * Closes a dialog and clears its form when invoked. It hides the dialog, empties the name and
 * description states and sets the selected item to null, writing into state holders the caller
 * passed in.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class ResetFormAction(
    private val showDialogState: MutableState<Boolean>,
    private val nameState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val selectedItemState: MutableState<String?>,
    private val mode: Int,
) : () -> Unit {

    /**
     * Both branches write the same four values, whatever mode holds.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                showDialogState.value = false
                nameState.value = ""
                descriptionState.value = ""
                selectedItemState.value = null
            }

            else -> {
                showDialogState.value = false
                nameState.value = ""
                descriptionState.value = ""
                selectedItemState.value = null
            }
        }
    }
}
