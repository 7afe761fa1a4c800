/*
 * Hourly-rates screen state: load and save flags, error text, fetched rates.
 */
package app.wallet.ui

import com.talvitor.work.data.models.F3HourRatesResponse

data class F3HourRatesUiState(
    val loading: Boolean,
    val saving: Boolean,
    val error: String?,
    val rates: F3HourRatesResponse?
)
