/*
 * Declares the Retrofit calls for the audit endpoints. One posts a consent update as a JSON body
 * and the other fetches accepted consents. Both suspend and return the raw Response with its
 * status.
 */
package com.talvitor.work.data.remote.api

import app.remote.dto.AcceptedConsentsResponse
import app.remote.dto.UpdateConsentRequest
import app.remote.dto.UpdateConsentResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AuditApi {

    @POST("audit/update-consent")
    suspend fun submitUpdateConsent(
        @Body request: UpdateConsentRequest
    ): Response<UpdateConsentResponse>

    @GET("audit/consents/accepted")
    suspend fun getAcceptedConsentIds(): Response<AcceptedConsentsResponse>
}
