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
        // Variant 0 picks the action by the withdrawal's status; any other variant always runs WithdrawalRequestCoroutine.
        when (variant) {
            // The status must equal "approved" exactly; any other value goes to FetchActCoroutine.
            0 -> if (dto.status == "approved") model.start(FetchDetailsContinuation(model, dto.id, null)) else model.start(FetchActCoroutine(model, dto.id, null))
            else -> model.start(WithdrawalRequestCoroutine(model, dto.id, null))
        }
        // onDone runs once the start call returns, whichever branch was taken.
        onDone()
    }
}
