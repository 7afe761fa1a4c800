package app.json

import app.session.TokenManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the header X-Device-Id (the device's ANDROID_ID) to every request, when it is known, and the
 * session's bearer token to requests that carry no Authorization header.
 */
class DeviceIdInterceptor(
    private val tokenManager: TokenManager,
    private val deviceId: String?,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // APIs whose methods take no token parameter (e.g. DriverApi) get the session's bearer token.
        val token = tokenManager.getToken()
        if (request.header("Authorization") == null && !token.isNullOrBlank()) {
            request = request.newBuilder().header("Authorization", "Bearer $token").build()
        }
        if (deviceId.isNullOrBlank()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("X-Device-Id", deviceId).build())
    }
}
