package app.work.repository

import com.talvitor.work.data.remote.dto.driver.RouteOutDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One driver as the logistician sees them, with the route asked for. */
@Serializable
data class LogistDriverDetailDto(
    val id: String,
    @SerialName("full_name") val fullName: String? = null,
    val phone: String? = null,
    val route: RouteOutDto? = null,
)
