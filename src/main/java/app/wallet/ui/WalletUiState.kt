package app.wallet.ui

import com.talvitor.work.data.models.RateOverrideDto
import com.talvitor.work.data.models.TaxProfileDto
import com.talvitor.work.data.models.WalletActDto
import com.talvitor.work.data.models.WalletDto
import com.talvitor.work.data.models.WalletRatesResponse
import com.talvitor.work.data.models.WalletTransactionDto

/**
 * State of the wallet screens: the balance and the movements ([transactions], newest first), the month's
 * acts ([acts]), the withdrawals waiting ([pendingWithdrawals]), the accruals ([accruals]), the tax profile
 * ([tax], also [taxProfile] as the tax sheet edits it) and the rates per running meter.
 */
data class WalletUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val wallet: WalletDto? = null,
    val transactions: List<WalletTransactionDto> = emptyList(),
    val acts: List<WalletActDto> = emptyList(),
    val pendingWithdrawals: List<WalletTransactionDto> = emptyList(),
    val tax: TaxProfileDto? = null,
    val accruals: List<WalletTransactionDto> = emptyList(),
    val loading: Boolean = false,
    val busyAdvanceId: String? = null,
    val taxProfile: TaxProfileDto? = null,
    val isSavingTaxProfile: Boolean = false,
    val rates: List<RateOverrideDto> = emptyList(),
    val ratesResponse: WalletRatesResponse? = null,
)
