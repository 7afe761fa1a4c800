/*
 * Hourly rate and role; currency defaults to RUB and isDefault to false.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class MyRateResponse(
    val hourlyRate: Double,
    val role: String,
    val currency: String = "RUB",
    val isDefault: Boolean = false,
)
