package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

/**
 * Ответ на действие с обращением (взять, решить, подтвердить, изменить): обращение после него.
 */
@Serializable
data class SupportActionResponse(
    val request: SupportRequestDTO? = null,
)
