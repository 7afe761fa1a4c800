package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

/**
 * Новая тема форума: название, описание и категория.
 */
@Serializable
data class CreateTopicRequest(
    val title: String,
    val description: String? = null,
    val category: String? = null,
)
