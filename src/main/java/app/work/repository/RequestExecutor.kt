package app.work.repository

import retrofit2.Response

/**
 * Runs one API call into a Result: the body of a successful response, or a failure carrying the
 * HTTP code and error body, or the exception a network failure threw.
 */
object RequestExecutor {
    suspend fun <T> execute(call: suspend () -> Response<T>): Result<T> = try {
        val response = call()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            Result.success(body)
        } else {
            Result.failure(RuntimeException("HTTP ${response.code()}: ${response.errorBody()?.string().orEmpty()}"))
        }
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
