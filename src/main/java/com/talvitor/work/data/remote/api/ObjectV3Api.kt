package com.talvitor.work.data.remote.api

import com.talvitor.work.data.remote.dto.object_v3.CabinetDto
import com.talvitor.work.data.remote.dto.object_v3.ObjectTreeResponseDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** A site object's tree: floors and their cabinets (DI case 55). */
interface ObjectV3Api {
    @GET("v3/objects/{objectId}/tree")
    suspend fun getObjectTree(@Path("objectId") objectId: String): Response<ObjectTreeResponseDto>

    @GET("v3/cabinets/{cabinetId}")
    suspend fun getCabinet(@Path("cabinetId") cabinetId: String): Response<CabinetDto>
}
