package com.talvitor.work.data.remote.api

import app.remote.dto.VersionPolicyDto
import retrofit2.Response
import retrofit2.http.GET

/** The app's version policy (`/version`): the latest build, the oldest supported one and where to download. */
interface VersionApi {
    @GET("version")
    suspend fun getVersion(): VersionPolicyDto

    @GET("version")
    suspend fun getVersionPolicy(): Response<VersionPolicyDto>
}
