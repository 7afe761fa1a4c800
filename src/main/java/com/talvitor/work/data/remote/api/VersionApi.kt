package com.talvitor.work.data.remote.api

import app.remote.dto.VersionPolicyDto
import retrofit2.Response
import retrofit2.http.GET

/** The app's version policy: the latest build, the oldest one still supported, where to get it. */
interface VersionApi {
    @GET("version")
    suspend fun getVersion(): VersionPolicyDto

    @GET("version")
    suspend fun getVersionPolicy(): Response<VersionPolicyDto>
}
