/*
 * Payouts screen state for a year and month, optional user, loaded payouts and an optional draft
 * payout.
 */
package app.wallet.ui

import com.talvitor.work.data.models.F3PayoutDto

data class F3PayoutsUiState(
    val loading: Boolean,
    val busy: Boolean,
    val error: String?,
    val year: Int,
    val month: Int,
    val userId: String?,
    val userName: String?,
    val payouts: List<F3PayoutDto>,
    val draft: F3PayoutDto?,
    /** The payout opened in detail, if any. */
    val details: F3PayoutDto? = null,
)
