package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

/**
 * Тело запроса на архивацию/разархивирование чата.
 *
 * @property archived true — в архив, false — вернуть в активные.
 */
@Serializable
data class ArchiveThreadRequest(
    val archived: Boolean,
)
