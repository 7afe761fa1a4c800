package com.talvitor.work.data.remote.api

import app.remote.dto.RegisterFcmTokenRequest
import app.remote.dto.StatusResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * API для регистрации FCM-токенов (push-уведомлений).
 * Бэкенд: push/register (POST) и push/unregister (DELETE).
 */
interface PushApi {

    /** Регистрация FCM-токена на бэкенде. */
    @POST("push/register")
    suspend fun registerFcmToken(
        @Body request: RegisterFcmTokenRequest
    ): Response<StatusResponse>

    /** Отзыв FCM-токена. */
    @DELETE("push/unregister")
    suspend fun unregisterFcmToken(
        @Query("fcm_token") fcmToken: String,
        @Header("Authorization") authorization: String
    ): Response<StatusResponse>
}
