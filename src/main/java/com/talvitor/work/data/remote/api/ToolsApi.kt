package com.talvitor.work.data.remote.api

import app.remote.dto.ForemanIssueToolRequest
import app.remote.dto.ForemanReturnToolRequest
import app.remote.dto.ToolPhotoUploadResponse
import app.remote.dto.ToolTransactionsResponse
import app.remote.dto.ToolsListResponse
import com.talvitor.work.data.models.ToolTransaction
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Tools and their issue to installers (the foreman's tool room), and tool photos (issue, return
 * pickup and delivery). Paths: stubs/API-tools.md.
 */
interface ToolsApi {
    /** Every tool, narrowed by status ("available", "issued") and category when given. */
    @GET("tools")
    suspend fun getTools(@Query("status") status: String?, @Query("category") category: String?): Response<ToolsListResponse>

    /** The issues the signed-in foreman made, "active" (not yet returned) or "returned". */
    @GET("tools/transactions")
    suspend fun getTransactions(@Query("status") status: String?, @Query("search") search: String? = null): Response<ToolTransactionsResponse>

    /** Every issue and return of one tool, newest first. */
    @GET("tools/{toolId}/transactions")
    suspend fun getToolTransactions(@Path("toolId") toolId: String): Response<ToolTransactionsResponse>

    @POST("tools/issue")
    suspend fun issueTool(@Body request: ForemanIssueToolRequest): Response<ToolTransaction>

    @POST("tools/return")
    suspend fun returnTool(@Body request: ForemanReturnToolRequest): Response<ToolTransaction>

    @Multipart
    @POST("tools/photos")
    suspend fun uploadToolPhoto(@Part photo: MultipartBody.Part): Response<ToolPhotoUploadResponse>

}
