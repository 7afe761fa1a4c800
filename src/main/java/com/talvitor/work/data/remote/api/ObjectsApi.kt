package com.talvitor.work.data.remote.api

import com.talvitor.work.data.remote.dto.objects.SiteObjectDto
import retrofit2.Response
import retrofit2.http.GET

/** Site objects the user can work on. */
interface ObjectsApi {
    @GET("objects")
    suspend fun getObjects(): Response<List<SiteObjectDto>>
}
