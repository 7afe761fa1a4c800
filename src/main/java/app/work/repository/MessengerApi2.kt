/*
 * Declares the messenger HTTP endpoints as Retrofit suspend calls: reading and updating settings,
 * creating a thread, and listing, accepting or declining chat requests. Each returns a Retrofit
 * Response, so callers check the status and body rather than catching an exception on non-2xx
 * codes.
 */
package app.work.repository

import com.talvitor.work.data.models.ThreadDTO
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface MessengerApi2 {
    @GET("messenger/settings")
    suspend fun getSettings(): Response<MessengerSettingsStateCopier>

    @PUT("messenger/settings")
    suspend fun updateSettings(@Body body: MessengerSettingsPatch): Response<MessengerSettingsStateCopier>


    /**
     * Returns the raw body, which the caller has to parse.
     */
    @POST("messenger/threads")
    suspend fun createThread(
        @Body body: app.work.repository.CreateDirectThreadRequest,
    ): Response<ResponseBody>


    @GET("messenger/requests")
    suspend fun getRequests(): Response<ChatRequestListResponse>

    @POST("messenger/requests/{id}/accept")
    suspend fun acceptRequest(@Path("id") id: String): Response<ThreadDTO>

    @POST("messenger/requests/{id}/decline")
    suspend fun declineRequest(@Path("id") id: String): Response<ResponseBody>
}
