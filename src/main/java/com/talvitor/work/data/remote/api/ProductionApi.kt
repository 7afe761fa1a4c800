package com.talvitor.work.data.remote.api

import com.talvitor.work.data.models.Facility
import retrofit2.http.GET

/** The factory roles' production data (stubs/API-factory.md). */
interface ProductionApi {
    @GET("production/facilities")
    suspend fun listFacilities(): List<Facility>
}
