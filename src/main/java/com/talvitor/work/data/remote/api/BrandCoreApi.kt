package com.talvitor.work.data.remote.api

import com.talvitor.work.data.remote.dto.brand.RoleAssignmentDto
import com.talvitor.work.data.remote.dto.brand.SetActiveRoleIn
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import kotlinx.serialization.json.JsonElement

/**
 * Roles of a user who holds several (brand users). Returning Response means HTTP error codes do
 * not throw, so callers must check isSuccessful.
 */
interface BrandCoreApi {
  @GET("brand/my-roles")
  suspend fun myRoles(): Response<List<RoleAssignmentDto>>

  /** 403 when the user does not hold the role. The reply body is not read. */
  @POST("brand/active-role")
  suspend fun setActiveRole(@Body body: SetActiveRoleIn): Response<Unit>

  /**
   * Events of one site object between two dates, newest first (RoleRepository.query, through
   * ObjectTimelineCall). A null date is left out of the query.
   */
  @GET("brand/objects/{objectId}/timeline")
  suspend fun objectTimeline(
    @Path("objectId") objectId: String,
    @Query("start_date") startDate: String?,
    @Query("end_date") endDate: String?,
    @Query("limit") limit: Int,
  ): Response<JsonElement>
}
