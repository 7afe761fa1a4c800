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
        if (deviceId.isNullOrBlank()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("X-Device-Id", deviceId).build())
    }
}
