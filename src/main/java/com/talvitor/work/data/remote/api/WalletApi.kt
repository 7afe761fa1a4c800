package com.talvitor.work.data.remote.api

import app.work.repository.WalletActResponse
import com.talvitor.work.data.models.CuratorWithdrawalDto
import com.talvitor.work.data.models.TaxProfileBody
import com.talvitor.work.data.models.TaxProfileDto
import app.work.repository.DriverPaymentDto
import app.work.repository.Teammate
import com.talvitor.work.data.models.AdjustmentBody
import com.talvitor.work.data.models.AssembleActBody
import com.talvitor.work.data.models.WalletActDto
import com.talvitor.work.data.models.WalletRateBody
import com.talvitor.work.data.models.WalletRatesResponse
import com.talvitor.work.data.models.WalletDto
import com.talvitor.work.data.models.WalletTransactionDto
import com.talvitor.work.data.models.WithdrawRequest
import kotlinx.serialization.json.JsonObject
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/** The signed-in user's wallet: balance, movements, withdrawals and monthly acts (stubs/API-wallet.md). */
interface WalletApi {
    /** Asks for a payout; the amount is held as pending until a curator decides. */
    @POST("wallet/withdraw")
    suspend fun withdraw(
        @Header("Authorization") authorization: String,
        @Body body: WithdrawRequest,
    ): Response<WalletTransactionDto>

    @GET("wallet/acts")
    suspend fun getActs(
        @Header("Authorization") authorization: String,
        @Query("year") year: Int,
        @Query("month") month: Int,
    ): Response<List<WalletActDto>>

    @GET("wallet/acts/{id}")
    suspend fun getAct(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
    ): Response<WalletActDto>

    /** Moves an act on: "sign" (the curator signs it). */
    @POST("wallet/acts/{id}/{step}")
    suspend fun actStep(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Path("step") step: String,
    ): Response<WalletActDto>

    /** The act as a document of [format] ("docx", "pdf"); [share] asks for a link to send on. */
    @GET("wallet/acts/{id}/export")
    suspend fun exportAct(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Query("format") format: String,
        @Query("share") share: Boolean,
    ): Response<WalletActResponse>

    @PUT("wallet/rates")
    suspend fun setRate(@Header("Authorization") authorization: String, @Body body: WalletRateBody): Response<WalletRatesResponse>

    /** The withdrawals waiting for a curator's decision. */
    @GET("wallet/withdrawals")
    suspend fun getWithdrawals(@Header("Authorization") authorization: String): Response<List<CuratorWithdrawalDto>>

    /** "approve", "mark-paid" or "reject" a withdrawal. */
    @POST("wallet/withdrawals/{id}/{step}")
    suspend fun withdrawalStep(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Path("step") step: String,
    ): Response<CuratorWithdrawalDto>

    @PUT("wallet/tax-profile")
    suspend fun saveTaxProfile(@Header("Authorization") authorization: String, @Body body: TaxProfileBody): Response<TaxProfileDto>

    /** The НПД certificate of the self-employed person. */
    @Multipart
    @POST("wallet/tax-profile/certificate")
    suspend fun uploadCertificate(@Header("Authorization") authorization: String, @Part file: MultipartBody.Part): Response<TaxProfileDto>

    // The calls below are those of the call pieces (app/work/repository): they send no header, and
    // DeviceIdInterceptor adds the session's bearer token.
    @GET("wallet")
    suspend fun getWallet(): Response<WalletDto>

    @GET("wallet/transactions")
    suspend fun getTransactions(@Query("page") page: Int, @Query("page_size") pageSize: Int): Response<List<WalletTransactionDto>>

    @GET("wallet/withdrawals")
    suspend fun getWithdrawals(@Query("page") page: Int, @Query("page_size") pageSize: Int): Response<List<WalletTransactionDto>>

    /** The printable document of an act (type: "act" or "invoice"). */
    @GET("wallet/acts/document")
    suspend fun getActDocument(@Query("type") type: String?, @Query("id") id: String?): Response<ResponseBody>

    @POST("wallet/acts/assemble")
    suspend fun assembleAct(@Body body: AssembleActBody): Response<WalletActDto>

    @POST("wallet/acts/{id}/mark-paid")
    suspend fun markActPaid(@Path("id") paymentId: String): DriverPaymentDto

    @POST("wallet/adjustments")
    suspend fun createAdjustment(@Body body: AdjustmentBody): Response<WalletTransactionDto>

    @GET("wallet/payment-methods")
    suspend fun getPaymentMethods(): Response<List<JsonObject>>

    @GET("wallet/rates")
    suspend fun getRates(): Response<JsonObject>

    @GET("wallet/tax-profile")
    suspend fun getTaxProfile(): Response<JsonObject>

    @GET("foreman/team")
    suspend fun getForemanTeam(): List<Teammate>
}
