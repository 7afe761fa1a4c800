package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

/**
 * Реакция на сообщение: ключ ("thumbs_up", "heart", ...), число и стоит ли среди них своя.
 */
@Serializable
data class ReactionDTO(
    val reaction: String,
    val count: Int = 0,
    val mine: Boolean = false,
)
