/*
 * A two-argument callback that ends a pending operation. It always clears the loading flag, then
 * runs onConfirm on success or writes the error text into errorState on failure. The index picks a
 * branch, but every branch, including else, does the same thing.
 */
package app.wallet.ui

import androidx.compose.runtime.MutableState

internal class ResultCallback(
    private val onConfirm: () -> Unit,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val index: Int,
) :
    (
    Boolean,
    String?,
) -> Unit {
    override fun invoke(
        ok: Boolean,
        error: String?,
    ) {
        when (index) {
            0 -> {
                loadingState.value = false
                // On failure onConfirm is not called, and a null error sets errorState to null.
                if (ok) onConfirm() else errorState.value = error
            }

            1 -> {
                loadingState.value = false
                if (ok) onConfirm() else errorState.value = error
            }

            2 -> {
                loadingState.value = false
                if (ok) onConfirm() else errorState.value = error
            }

            3 -> {
                loadingState.value = false
                if (ok) onConfirm() else errorState.value = error
            }

            else -> {
                loadingState.value = false
                if (ok) onConfirm() else errorState.value = error
            }
        }
    }
}
