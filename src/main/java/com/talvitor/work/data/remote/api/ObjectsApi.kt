package com.talvitor.work.data.remote.api

import com.talvitor.work.data.remote.dto.objects.CreateObjectRequest
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto
import kotlinx.serialization.json.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Site objects the user can work on. */
interface ObjectsApi {
    @GET("objects")
    suspend fun getObjects(): Response<List<SiteObjectDto>>

    /** The objects in one status ("active"). */
    @GET("objects")
    suspend fun getObjects(@Query("status") status: String?): Response<List<SiteObjectDto>>

    // The call of a call piece (app/work/repository).
    @GET("curator/objects/{objectId}")
    suspend fun getCuratorObjectDetail(@Path("objectId") objectId: String?): Response<JsonObject>

    /** The objects whose name or address matches [query], at most [limit] (the site object picker). */
    @GET("objects")
    suspend fun listObjects(@Query("status") status: String?, @Query("q") query: String?, @Query("limit") limit: Int): Response<List<SiteObjectDto>>

    // The curator's object list steps (app/ui/objects): create and delete.
    @POST("curator/objects")
    suspend fun createObject(@Body body: CreateObjectRequest): Response<SiteObjectDto>

    @DELETE("curator/objects/{objectId}")
    suspend fun deleteObject(@Path("objectId") objectId: String): Response<Unit>
}
