package com.talvitor.work.data.remote.api

import com.talvitor.work.data.models.ShiftReport
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The curator's shift reports; needs the bearer token. Null filters are left out of the query. */
interface ReportApi {
  /** The finished shifts whose day lies in [startDate, endDate] (yyyy-MM-dd), oldest first. */
  @GET("reports/shifts")
  suspend fun getShiftReport(
      @Query("start_date") startDate: String,
      @Query("end_date") endDate: String,
      @Query("user_id") userId: String?,
      @Query("role") role: String?,
      @Query("site_object_id") siteObjectId: String?,
      @Query("foreman_id") foremanId: String?,
  ): Response<ShiftReport>
}
