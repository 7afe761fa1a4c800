/*
 * Driver detail screen state: loading flag, loaded detail or error text.
 */
package app.driver.ui

import com.talvitor.work.data.remote.dto.driver.DriverDetailDto

data class DriverDetailState(
    val loading: Boolean,
    val detail: DriverDetailDto?,
    val error: String?
)
