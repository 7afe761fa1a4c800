/*
 * A callable click handler for a wallet act that picks its action from kind. Kind 0 runs the user
 * action for the act's userId. Kind 1 sends the act, and any other value confirms it. Each branch
 * reads the filter at tap time and launches its work in viewModelScope.
 */
package app.wallet.ui

import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.models.WalletActDto
import com.talvitor.work.presentation.screens.wallet.WalletViewModel
import kotlinx.coroutines.launch

/** Click handlers for the actions available on a wallet act. */
internal class WalletActionLambda(
    private val kind: Int,
    private val act: WalletActDto,
    private val viewModel: WalletViewModel
) : () -> Unit {

    /**
     * Same as the primary constructor, with its parameters in a different order.
     */
    constructor(act: WalletActDto, viewModel: WalletViewModel, kind: Int) : this(kind, act, viewModel)

    /**
     * Without an explicit kind, the handler defaults to 0, the user action.
     */
    constructor(viewModel: WalletViewModel, act: WalletActDto) : this(0, act, viewModel)

    override fun invoke() {
        when (kind) {
            0 -> {
                // A missing userId is passed on as an empty string, and the action still runs.
                val userId = act.userId ?: ""
                // The filter is read before launch, so the coroutine uses the value from the
                // moment of the tap.
                val filter = viewModel.filter.value
                viewModel.viewModelScope.launch {
                    viewModel.runUserAction(userId, filter, FirstLabel.USER)
                }
            }
            1 -> {
                val id = act.id
                // A send on an act with no id does nothing.
                if (id != null) {
                    // The send is wrapped as a suspend lambda, so runActAction decides when to run
                    // it.
                    val action: suspend () -> Unit = { viewModel.sendAct(id) }
                    val filter = viewModel.filter.value
                    viewModel.viewModelScope.launch {
                        viewModel.runActAction(id, action, FirstLabel.SENT, filter)
                    }
                }
            }
            else -> {
                val id = act.id
                // A confirm on an act with no id also does nothing.
                if (id != null) {
                    val action: suspend () -> Unit = { viewModel.confirmAct(id) }
                    val filter = viewModel.filter.value
                    viewModel.viewModelScope.launch {
                        viewModel.runActAction(id, action, FirstLabel.CONFIRMED, filter)
                    }
                }
            }
        }
    }
}
