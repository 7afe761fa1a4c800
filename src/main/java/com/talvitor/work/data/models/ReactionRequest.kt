package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

/**
 * Поставить или снять реакцию с ключом [reaction].
 */
@Serializable
data class ReactionRequest(
    val reaction: String,
)
