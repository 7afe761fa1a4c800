package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

/** What the month's approved earnings need against what is on the account. */
@Serializable
data class F3ForecastDto(
    val year: Int,
    val month: Int,
    val needed: Double = 0.0,
    val balance: Double = 0.0,
    val shortfall: Double = 0.0,
    val sufficient: Boolean = true,
)
