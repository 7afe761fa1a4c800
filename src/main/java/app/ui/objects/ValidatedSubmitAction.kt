/*
 * Wraps a three-string callback as a no-argument action that reads the three states when invoked
 * and forwards their current values.
 */
package app.ui.objects

import androidx.compose.runtime.MutableState

class ValidatedSubmitAction(
    private val onSubmit: (String, String, String) -> Unit,
    private val nameState: MutableState<String>,
    private val addressState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Index 0 forwards without any checks; any other index also needs a non-blank name and
        // address, so name "A" with address "" returns silently.
        when (index) {
            0 -> onSubmit(nameState.value, addressState.value, descriptionState.value)
            else -> {
                // Submits only when the first two fields are filled in
                if (nameState.value.isBlank()) return
                if (addressState.value.isBlank()) return
                onSubmit(nameState.value, addressState.value, descriptionState.value)
            }
        }
    }
}
