package com.talvitor.work.data.remote.api

import app.remote.dto.ChangeRoleRequest
import com.talvitor.work.data.models.User
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/**
 * The signed-in user's own account; every path needs the bearer token. Returning Response means
 * HTTP error codes do not throw, so callers must check isSuccessful.
 */
interface UserApi {
  /** A 401 here means the token is dead; TokenRefreshInterceptor asks this path to find out. */
  @GET("user/me")
  suspend fun getMe(): Response<User>

  /** Makes role the user's active role; 403 when the user does not hold it. */
  @PUT("user/role")
  suspend fun updateRole(@Body body: ChangeRoleRequest): Response<User>

  @GET("user/my-rate")
  suspend fun getMyRate(): Response<MyRateResponse>
}
