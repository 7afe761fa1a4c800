package com.talvitor.work.data.remote.api

import app.remote.dto.ForgotPasswordRequest
import app.remote.dto.LoginRequest
import app.remote.dto.LoginResponse
import app.remote.dto.ResetPasswordRequest
import app.remote.dto.SignUpRequest
import app.remote.dto.StatusResponse
import com.talvitor.work.data.remote.dto.auth.OtpSendRequest
import com.talvitor.work.data.remote.dto.auth.OtpSendResponse
import com.talvitor.work.data.remote.dto.auth.OtpVerifyRequest
import com.talvitor.work.data.remote.dto.auth.OtpVerifyResponse
import com.talvitor.work.data.remote.dto.auth.RefreshTokenRequest
import com.talvitor.work.data.remote.dto.auth.RegisterResponse
import com.talvitor.work.data.remote.dto.auth.YandexTokenRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Sign-in, sign-up and password reset. Every path is under auth/, which TokenRefreshInterceptor
 * leaves alone. Returning Response means HTTP error codes do not throw, so callers must check
 * isSuccessful. Network failures still throw.
 */
interface AuthApi {
  @POST("auth/login")
  suspend fun login(@Body body: LoginRequest): Response<LoginResponse>

  @POST("auth/register")
  suspend fun register(@Body body: SignUpRequest): Response<RegisterResponse>

  @POST("auth/otp/send")
  suspend fun sendOtp(@Body body: OtpSendRequest): Response<OtpSendResponse>

  @POST("auth/otp/verify")
  suspend fun verifyOtp(@Body body: OtpVerifyRequest): Response<OtpVerifyResponse>

  @POST("auth/forgot-password")
  suspend fun sendResetCode(@Body body: ForgotPasswordRequest): Response<OtpSendResponse>

  @POST("auth/reset-password")
  suspend fun resetPassword(@Body body: ResetPasswordRequest): Response<StatusResponse>

  @POST("auth/refresh")
  suspend fun refresh(@Body body: RefreshTokenRequest): Response<LoginResponse>

  /**
   * bearer is the whole header value ("Bearer <token>"); without it the header the token
   * interceptor adds is sent. A 401 means the session is already gone on the server.
   */
  @POST("auth/logout")
  suspend fun logout(@Header("Authorization") bearer: String? = null): Response<Unit>

  @POST("auth/yandex")
  suspend fun loginWithYandex(@Body body: YandexTokenRequest): Response<LoginResponse>
}
