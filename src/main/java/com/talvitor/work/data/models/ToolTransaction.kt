package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Выдача инструмента монтажнику.
 */
@Serializable
data class ToolTransaction(
    val id: String,
    @SerialName("tool_id") val toolId: String = "",
    @SerialName("tool_name") val toolName: String? = null,
    @SerialName("issued_at") val issuedAt: String = "",
    @SerialName("issue_comment") val issueComment: String? = null,
    @SerialName("issue_photo_url") val issuePhotoUrl: String? = null,
    @SerialName("installer_id") val installerId: String? = null,
    @SerialName("installer_name") val installerName: String? = null,
    @SerialName("returned_at") val returnedAt: String? = null,
    @SerialName("return_condition") val returnCondition: String? = null,
    @SerialName("return_comment") val returnComment: String? = null,
) {
    /** Название инструмента, а без него — его id. */
    val displayToolName: String get() = toolName ?: toolId
}
