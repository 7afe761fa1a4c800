package app.auth

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

/**
 * При 401 на запрос с текущим токеном тело ответа буферизуется и проверяется /user/me;
 * если и он отвечает 401 (или сам запрос был к /user/me), токен передаётся в onTokenRefreshed.
 * Запросы на /auth/ не обрабатываем.
 */
internal class TokenRefreshInterceptor(
    private val tokenProvider: () -> String?,
    private val onTokenRefreshed: (String) -> Unit
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        if (response.code != 401) return response
        if (request.url.encodedPath.startsWith("/auth/")) return response
        val authHeader = request.header("Authorization") ?: return response
        val tokenFromRequest = authHeader.removePrefix("Bearer ").trim().takeIf { it.isNotBlank() } ?: return response
        // A 401 counts only for the token the provider still holds; a token that has already been
        // replaced is left to the caller.
        if (tokenFromRequest != tokenProvider()) return response
        response.body?.also {
            val contentType = it.contentType()
            // Reads and closes the body before the second proceed on this chain, then hands the
            // caller an in-memory copy of the same bytes.
            val bytes = it.use { body -> body.bytes() }
            response = response.newBuilder().body(bytes.toResponseBody(contentType)).build()
        }
        // Checked again because the token may have changed while the body was being read.
        if (tokenFromRequest != tokenProvider()) return response
        // Не проверяем /user/me при запросе тоже к /user/me
        val checkUrl = if (request.url.encodedPath == "/user/me") true else try {
            val checkRequest = request.newBuilder()
                .url(request.url.newBuilder().encodedPath("/user/me").query(null).build())
                .get()
                .removeHeader("Content-Type")
                .removeHeader("Content-Length")
                .build()
            // Only a 401 from /user/me confirms the token; any other code or an IOException leaves
            // it untouched.
            chain.proceed(checkRequest).use { it.code == 401 }
        } catch (e: IOException) { false }
        if (checkUrl) onTokenRefreshed(tokenFromRequest)
        return response
    }
}
