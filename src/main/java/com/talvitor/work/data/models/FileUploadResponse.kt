package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

/**
 * Ответ на загрузку файла в мессенджер: адрес файла.
 */
@Serializable
data class FileUploadResponse(
    val url: String,
)
