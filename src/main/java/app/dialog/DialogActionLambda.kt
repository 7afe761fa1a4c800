package app.dialog

import androidx.compose.runtime.MutableState

/**
 * A dialog's confirm action: runs [onConfirm] and clears the text of [textState]. [kind] tells
 * the dialogs apart.
 */
class DialogActionLambda(
    private val onConfirm: () -> Unit,
    private val textState: MutableState<String?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onConfirm()
        textState.value = null
    }
}
