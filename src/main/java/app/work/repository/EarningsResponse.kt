package app.work.repository

import com.talvitor.work.data.models.F3EarningDto
import kotlinx.serialization.Serializable

/** A person's earnings between two periods, with their total. */
@Serializable
data class EarningsResponse(
    val earnings: List<F3EarningDto> = emptyList(),
    val total: Double = 0.0,
)
