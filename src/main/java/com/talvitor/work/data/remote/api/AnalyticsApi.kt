/*
 * Retrofit declaration of three curator analytics calls; each suspend function returns a raw
 * Response, so callers read the HTTP status and body themselves instead of getting an exception
 * for non-2xx codes.
 */
package com.talvitor.work.data.remote.api

import com.talvitor.work.data.remote.dto.analytics.AnalyticsAskRequest
import com.talvitor.work.data.remote.dto.analytics.AnalyticsAskResponse
import com.talvitor.work.data.remote.dto.analytics.AnalyticsFactsDto
import com.talvitor.work.data.remote.dto.analytics.AnalyticsSummaryRequest
import com.talvitor.work.data.remote.dto.analytics.AnalyticsSummaryResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AnalyticsApi {
  /**
   * Paths have no leading slash, so Retrofit resolves them relative to the path of the configured
   * base URL.
   */
  @POST("curator/analytics/ask")
  suspend fun ask(@Body body: AnalyticsAskRequest): Response<AnalyticsAskResponse>

  @POST("curator/analytics/summary")
  suspend fun getSummary(@Body body: AnalyticsSummaryRequest): Response<AnalyticsSummaryResponse>

  /**
   * All three query values go out as plain strings, in whatever format the caller supplies.
   */
  @GET("curator/analytics/facts")
  suspend fun getFacts(
    @Query("period") period: String,
    @Query("day") day: String,
    @Query("user_id") userId: String,
  ): Response<AnalyticsFactsDto>
}
