/*
 * Bundles a loading flag, an optional delivery request and optional error text; the defaults
 * describe an idle, empty state.
 */
package app.driver.ui

import com.talvitor.work.data.remote.dto.driver.DeliveryRequestOutDto

data class ShiftState(
    val loading: Boolean = false,
        val request: DeliveryRequestOutDto? = null,
        val error: String? = null
)
