package app.remote.dto

import kotlinx.serialization.Serializable

/** Ответ загрузки файла объекта. */
@Serializable
data class ObjectFileUploadResponse(
    val url: String
)
