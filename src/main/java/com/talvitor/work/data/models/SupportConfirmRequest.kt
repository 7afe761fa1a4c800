package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

/**
 * Подтверждение автора: решено ли обращение.
 */
@Serializable
data class SupportConfirmRequest(
    val solved: Boolean,
)
