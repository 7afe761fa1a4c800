package app.work.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One person of the foreman's team as the wallet's team list gives it. */
@Serializable
data class Teammate(
    val id: String,
    @SerialName("full_name") val fullName: String? = null,
    val phone: String? = null,
    val role: String? = null,
)
