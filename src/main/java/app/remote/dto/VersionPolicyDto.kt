/*
 * Serializable app version policy with the latest version and build, the minimum supported and
 * recommended builds, the client build, update flags, a download URL and an optional changelog.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class VersionPolicyDto(
    val latestVersion: String,
    val latestBuild: Int,
    val minSupportedBuild: Int,
    val recommendedBuild: Int,
    val clientBuild: Int? = null,
    val updateRequired: Boolean = false,
    val updateRecommended: Boolean = false,
    val downloadUrl: String,
    val changelog: String? = null,
) {
    // Policy with fixed build numbers, no update flags and no download URL.
    constructor(latestVersion: String, clientBuild: Int?) : this(
        latestVersion,
        57,
        57,
        57,
        clientBuild,
        false,
        false,
        "",
        null,
    )
}
