package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Смена текущего объекта в активной смене.
 */
@Serializable
data class SetCurrentObjectRequest(
    val siteObjectId: String? = null
)
