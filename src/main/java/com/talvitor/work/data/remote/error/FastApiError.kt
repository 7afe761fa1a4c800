package com.talvitor.work.data.remote.error

import kotlinx.serialization.Serializable

/**
 * Forma `{ "detail": "..." }` con `detail` obligatorio.
 */
@Serializable
class FastApiError(
    val detail: String,
)
