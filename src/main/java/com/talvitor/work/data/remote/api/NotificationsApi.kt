/*
 * Retrofit endpoints for notifications: paged listing, unread count and marking read. Each returns
 * Response, so HTTP errors need an isSuccessful check.
 */
package com.talvitor.work.data.remote.api

import app.remote.dto.MarkReadRequestDto
import app.remote.dto.MarkReadResponseDto
import app.remote.dto.NotificationsPageDto
import app.remote.dto.UnreadCountDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NotificationsApi {
    /**
     * A null before is left out, so the first call sends only limit=50.
     */
    @GET("notifications")
    suspend fun getNotifications(
        @Query("limit") limit: Int = 50,
        @Query("before") before: String? = null,
    ): Response<NotificationsPageDto>

    @GET("notifications/unread-count")
    suspend fun getUnreadCount(): Response<UnreadCountDto>

    @POST("notifications/read")
    suspend fun markRead(
        @Body body: MarkReadRequestDto,
    ): Response<MarkReadResponseDto>
}
