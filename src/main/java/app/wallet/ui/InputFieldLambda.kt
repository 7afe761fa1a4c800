/*
 * InputFieldLambda routes a (Boolean, String) callback. True runs onConfirm, and false stores the
 * string in textState. InputFieldConfirmButton draws an error-coloured OK button whose action is a
 * DialogActionLambda built from onConfirm, textState and mode 0.
 */
package app.wallet.ui

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.dialog.DialogActionLambda

class InputFieldLambda(
    private val onConfirm: () -> Unit,
    private val textState: androidx.compose.runtime.MutableState<String?>,
) : Function2<Boolean, String, Unit> {
    /**
     * When p1 is true, p2 is ignored and textState keeps its old value.
     */
    override fun invoke(p1: Boolean, p2: String) {
        if (p1) onConfirm() else textState.value = p2
    }
}

/** Error-coloured button; its click action is remembered per [onConfirm]. */
@Composable
fun InputFieldConfirmButton(
    onConfirm: () -> Unit,
    textState: MutableState<String?>,
) {
    // Only onConfirm is a remember key, so passing a different textState alone does not rebuild
    // the click action.
    Button(
        onClick = remember(onConfirm) { DialogActionLambda(onConfirm, textState, 0) },
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
    ) {
        Text("OK")
    }
}
