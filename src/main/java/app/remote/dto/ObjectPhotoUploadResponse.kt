package app.remote.dto

import kotlinx.serialization.Serializable

/** Ответ загрузки фото объекта. */
@Serializable
data class ObjectPhotoUploadResponse(
    val url: String
)
