/*
 * Serializable consent-update body carrying consent items between two version strings, plus
 * optional device info and build number.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class UpdateConsentRequest(
    val fromVersion: String,
    val toVersion: String,
    val items: List<ConsentItemDto>,
    val deviceInfo: String? = null,
    val appBuild: Int? = null
)
