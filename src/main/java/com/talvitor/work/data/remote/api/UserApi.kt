package com.talvitor.work.data.remote.api

import app.remote.dto.ChangeRoleRequest
import com.talvitor.work.data.models.User
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Multipart
import retrofit2.http.Part
import okhttp3.MultipartBody
import app.remote.dto.UpdateProfileRequest
import app.remote.dto.ChangePasswordRequest
import app.remote.dto.ChangePasswordResponse
import app.remote.dto.AvatarUploadResponse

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

  @PATCH("user/me")
  suspend fun updateProfile(@Body body: UpdateProfileRequest): Response<User>

  @POST("user/change-password")
  suspend fun changePassword(@Body body: ChangePasswordRequest): Response<ChangePasswordResponse>

  @Multipart
  @POST("user/avatar")
  suspend fun uploadAvatar(@Part file: MultipartBody.Part): Response<AvatarUploadResponse>

  @GET("user/my-rate")
  suspend fun getMyRate(): Response<MyRateResponse>
}
