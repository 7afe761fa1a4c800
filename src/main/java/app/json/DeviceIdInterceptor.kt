package app.json

import app.session.TokenManager
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the header X-Device-Id (the device's ANDROID_ID) to every request, when it is known. */
class DeviceIdInterceptor(
    private val tokenManager: TokenManager,
    private val deviceId: String?,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        if (!deviceId.isNullOrBlank()) builder.header("X-Device-Id", deviceId)
        val token = tokenManager.getToken()
        if (request.header("Authorization") == null && !token.isNullOrBlank()) builder.header("Authorization", "Bearer $token")
        return chain.proceed(builder.build())
    }
}
