package com.talvitor.work.data.remote.api

import com.talvitor.work.data.remote.dto.object_v3.CabinetDto
import com.talvitor.work.data.remote.dto.object_v3.ObjectTreeResponseDto
import com.talvitor.work.data.remote.dto.object_v3.ObjectStructureDto
import com.talvitor.work.data.remote.dto.object_v3.CreateCabinetRequest
import com.talvitor.work.data.remote.dto.object_v3.CreateWindowRequest
import com.talvitor.work.data.remote.dto.object_v3.WindowDto
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** A site object's tree: floors and their cabinets (DI case 55). */
interface ObjectV3Api {
    @GET("v3/objects/{objectId}/tree")
    suspend fun getObjectTree(@Path("objectId") objectId: String): Response<ObjectTreeResponseDto>

    @GET("v3/cabinets/{cabinetId}")
    suspend fun getCabinet(@Path("cabinetId") cabinetId: String): Response<CabinetDto>

    /** The same tree with each floor's zones and cabinets. */
    @GET("v3/objects/{objectId}/tree")
    suspend fun getObjectStructure(@Path("objectId") objectId: String, @Query("refresh") refresh: Boolean?): Response<ObjectStructureDto>

    @POST("v3/cabinets")
    suspend fun createCabinet(@Body body: CreateCabinetRequest): Response<CabinetDto>

    @POST("v3/cabinets/{cabinetId}/windows")
    suspend fun createWindow(@Path("cabinetId") cabinetId: String, @Body body: CreateWindowRequest): Response<WindowDto>

    /** The cabinet; a [mode] ("in_progress": an installer works in it) becomes its status. */
    @GET("v3/cabinets/{cabinetId}")
    suspend fun getCabinet(
        @Path("cabinetId") cabinetId: String,
        @Query("mode") mode: String?,
        @Query("floor_number") floorNumber: Int?,
    ): Response<CabinetDto>
}
