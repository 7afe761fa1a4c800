package app.wallet.ui

import com.talvitor.work.data.models.WalletDto
import com.talvitor.work.data.models.WalletTransactionDto

/** State of the wallet screen: the balance and the movements, with loading and error flags. */
data class WalletTxList(
    val isLoading: Boolean = false,
    val error: String? = null,
    val wallet: WalletDto? = null,
    val transactions: List<WalletTransactionDto> = emptyList(),
)
