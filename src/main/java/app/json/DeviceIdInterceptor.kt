package app.json

import app.session.TokenManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the header X-Device-Id (the device's ANDROID_ID) to every request, when it is known, and the
 * session token as "Authorization: Bearer <token>" to a request that carries no Authorization of
 * its own (the API methods without an explicit token parameter).
 */
class DeviceIdInterceptor(
    private val tokenManager: TokenManager,
    private val deviceId: String?,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val token = tokenManager.getToken()
        if (request.header("Authorization") == null && !token.isNullOrBlank()) builder.header("Authorization", "Bearer $token")
        if (!deviceId.isNullOrBlank()) builder.header("X-Device-Id", deviceId)
        return chain.proceed(builder.build())
    }
}
