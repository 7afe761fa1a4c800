/*
 * Company balance and forecast state, with separate flags for loading, syncing and saving the
 * threshold.
 */
package app.wallet.ui

import com.talvitor.work.data.models.F3CompanyBalanceDto
import com.talvitor.work.data.models.F3ForecastDto

data class F3BalanceUiState(
    val loading: Boolean,
    val syncing: Boolean,
    val savingThreshold: Boolean,
    val error: String?,
    val balance: F3CompanyBalanceDto?,
    val forecast: F3ForecastDto?,
)
