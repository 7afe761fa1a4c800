package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Модель данных для ответа при загрузке сертификата НПД
 */
@Serializable
data class CertificateUploadResponse(
    @SerialName("npd_certificate_file_url")
    val npdCertificateFileUrl: String? = null
)
