/*
 * Handles a click whose behaviour depends on an integer action code. Code 0 reads two integers and
 * asks WalletF3ViewModel to change to a range page. Any other code parses an amount and loads
 * details, writing failures back into the error state. Both branches launch their work on the view
 * model's coroutine scope.
 */
package app.wallet.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel
import kotlinx.coroutines.launch

/**
 * Implementing () -> Unit lets an instance be passed wherever a plain click lambda is expected.
 * The states are star-typed, so their real types are fixed only by the casts inside.
 */
class WalletF3ActionHandler(
    private val viewModel: WalletF3ViewModel,
    private val amountInput: MutableState<*>,
    private val errorMessage: MutableState<*>,
    private val action: Int,
) : () -> Unit {
    // Action 0 reads both states as Int values; any other action reads an amount string and clears an error.
    override operator fun invoke() {
        when (action) {
            0 -> {
                // If either state does not hold an Int, these casts throw ClassCastException at
                // click time.
                val first = amountInput.value as Int
                val second = errorMessage.value as Int
                val mode = WalletF3Mode.Range
                viewModel.viewModelScope.launch {
                    viewModel.changePage(mode, first, second)
                }
            }

            else -> {
                // The comma is swapped for a dot, so "12,5" parses as 12.5. Blank, unparseable,
                // zero or negative input does nothing and leaves any old error in place.
                val amount = (amountInput.value as String).replace(",", ".").toDoubleOrNull()
                if (amount != null && amount > 0.0) {
                    @Suppress("UNCHECKED_CAST")
                    val error = errorMessage as MutableState<String?>
                    // The error is cleared before loading starts. A later failure can then set it
                    // again through onError.
                    error.value = null
                    val onError: (String?) -> Unit = { error.value = it }
                    viewModel.viewModelScope.launch {
                        viewModel.loadDetails(amount, onError)
                    }
                }
            }
        }
    }
}
