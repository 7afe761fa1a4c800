/*
 * Decoded consent-update result; id and agreedAt are required, while both flags default to true
 * when absent.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class UpdateConsentResponse(
    val id: String,
    val accepted: Boolean = true,
    val agreedAt: String,
    val canDownload: Boolean = true
)
