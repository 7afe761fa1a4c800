/*
 * Holds one month's acts, loading and error flags, and which user or act is busy.
 */
package app.wallet.ui

import com.talvitor.work.data.models.WalletActDto

data class CuratorActsUiState(
    val loading: Boolean,
    val error: String?,
    val year: Int,
    val month: Int,
    val acts: List<WalletActDto>,
    val busyUserId: String?,
    val busyActId: String?,
)
