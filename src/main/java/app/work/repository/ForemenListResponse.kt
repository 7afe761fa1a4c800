package app.work.repository

import kotlinx.serialization.Serializable

/** The curator's full list of foremen. */
@Serializable
data class ForemenListResponse(val foremen: List<Teammate> = emptyList())
