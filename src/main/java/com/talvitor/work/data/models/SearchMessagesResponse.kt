/*
 * Serializable search result, where missing messages or total fields decode as an empty list or
 * zero.
 */
package com.talvitor.work.data.models

import kotlinx.serialization.Serializable as Serializable2

@Serializable2 data class SearchMessagesResponse(
    val messages: List<MessengerMessageDTO> = emptyList(),
    val total: Int = 0
)
