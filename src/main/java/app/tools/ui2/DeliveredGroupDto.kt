package app.tools.ui2

/** One tool delivered to a site object, summed over the accepted transfers that brought it. */
data class DeliveredGroupDto(
    val toolId: String,
    val toolName: String?,
    val quantity: Int,
)
