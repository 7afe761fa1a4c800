/*
 * Immutable state for an accrual screen: loading and submitting flags, completion, fetched accrual
 * info and error text.
 */
package app.wallet.ui

import com.talvitor.work.data.models.AccrualInfoResponse

data class AccrualUiState(
    val loading: Boolean = false,
    val submitting: Boolean = false,
    val done: Boolean = false,
    val info: AccrualInfoResponse? = null,
    val error: String? = null,
)
