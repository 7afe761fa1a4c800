package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

/**
 * Инструмент; выбор в списке сравнивается по [id].
 */
@Serializable
data class Tool(
    val id: String,
    val name: String = "",
)
