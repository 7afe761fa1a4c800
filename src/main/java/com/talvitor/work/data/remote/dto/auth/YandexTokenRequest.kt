package com.talvitor.work.data.remote.dto.auth

import kotlinx.serialization.Serializable

/** Body of auth/yandex: the OAuth token the Yandex sign-in returned. */
@Serializable
data class YandexTokenRequest(
    val token: String,
)
