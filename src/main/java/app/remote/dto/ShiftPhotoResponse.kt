/*
 * Describes one shift photo as received in JSON. Fields without @SerialName use their snake_case
 * property names as wire keys, and nullable fields default to null, so absent keys still decode.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fields without defaults (id, shift_id, status, photo_url, created_at) must be present in the
 * input, or decoding fails.
 */
@Serializable
data class ShiftPhotoResponse(
    val id: String,
    val shift_id: String,
    val hour_label: String? = null,
    val status: String,
    val comment: String? = null,
    val photo_url: String,
    val created_at: String,
    @SerialName("ai_comment") val aiComment: String? = null,
    @SerialName("ai_score") val aiScore: Int? = null,
    @SerialName("ai_category") val aiCategory: String? = null,
    @SerialName("cabinet_number") val cabinetNumber: String? = null,
    @SerialName("window_title") val windowTitle: String? = null,
    val stage: String? = null,
    @SerialName("site_object_name") val siteObjectName: String? = null,
    @SerialName("site_object_address") val siteObjectAddress: String? = null,
)
