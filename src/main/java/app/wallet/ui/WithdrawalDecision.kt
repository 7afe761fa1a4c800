package app.wallet.ui

import com.talvitor.work.data.models.CuratorWithdrawalDto
import com.talvitor.work.presentation.screens.wallet.WalletViewModel

/**
 * Used as a click action; which secondary constructor is called picks the variant.
 */
class WithdrawalDecision private constructor(
    private val variant: Int,
    private val dto: CuratorWithdrawalDto,
    private val model: WalletViewModel,
    private val onDone: () -> Unit,
) : () -> Unit {
    constructor(dto: CuratorWithdrawalDto, model: WalletViewModel, onDone: () -> Unit) : this(0, dto, model, onDone)

    constructor(model: WalletViewModel, dto: CuratorWithdrawalDto, onDone: () -> Unit) : this(1, dto, model, onDone)

    override fun invoke() {
        // Variant 0 picks the action by the withdrawal's status; any other variant always rejects.
        // Each runs through launchAction, so a failure is shown instead of a plain reload.
        when (variant) {
            // The status must equal "approved" exactly (mark paid); any other value approves.
            0 -> if (dto.status == "approved") model.launchAction { model.repository.markWithdrawalPaid(dto.id) } else model.launchAction(ConfirmWithdrawalSuspend(model, dto.id))
            else -> model.launchAction(RejectWithdrawalSuspend(model, dto.id))
        }
        // onDone runs once the start call returns, whichever branch was taken.
        onDone()
    }
}
