package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Property names are the JSON keys, so snake_case and camelCase both occur; renaming one breaks
 * decoding.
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
    val aiComment: String? = null,
    val aiScore: Int? = null,
    val aiCategory: String? = null,
    val cabinetNumber: String? = null,
    val windowTitle: String? = null,
    val stage: String? = null,
    val siteObjectName: String? = null,
    val siteObjectAddress: String? = null,
)
