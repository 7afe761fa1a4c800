package com.talvitor.work.data.remote.api

import app.work.repository.WalletActResponse
import com.talvitor.work.data.models.CuratorWithdrawalDto
import com.talvitor.work.data.models.TaxProfileBody
import com.talvitor.work.data.models.TaxProfileDto
import com.talvitor.work.data.models.WalletActDto
import com.talvitor.work.data.models.WalletRateBody
import com.talvitor.work.data.models.WalletRatesResponse
import com.talvitor.work.data.models.WalletDto
import com.talvitor.work.data.models.WalletTransactionDto
import com.talvitor.work.data.models.WithdrawRequest
import kotlinx.serialization.json.JsonObject
import okhttp3.MultipartBody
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
    @GET("wallet")
    suspend fun getWallet(@Header("Authorization") authorization: String): Response<WalletDto>

    @GET("wallet/transactions")
    suspend fun getTransactions(
        @Header("Authorization") authorization: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): Response<List<WalletTransactionDto>>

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

    /** Gathers a person's accepted cabinets of the month into one act (a curator, or the person). */
    @POST("wallet/acts/assemble")
    suspend fun assembleAct(@Header("Authorization") authorization: String, @Body body: JsonObject): Response<WalletActDto>

    /** Moves an act on: "sign" (the curator signs it) or "pay" (marked paid). */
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

    /** The team's rates per running meter (a master's or curator's), or one person's. */
    @GET("wallet/rates")
    suspend fun getRates(@Header("Authorization") authorization: String, @Query("user_id") userId: String?): Response<WalletRatesResponse>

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

    /** A bonus or a penalty for a person: {"user_id","kind","amount","comment"}. */
    @POST("wallet/adjustments")
    suspend fun adjust(@Header("Authorization") authorization: String, @Body body: JsonObject): Response<CuratorWithdrawalDto>

    @GET("wallet/tax-profile")
    suspend fun getTaxProfile(@Header("Authorization") authorization: String): Response<TaxProfileDto>

    @PUT("wallet/tax-profile")
    suspend fun saveTaxProfile(@Header("Authorization") authorization: String, @Body body: TaxProfileBody): Response<TaxProfileDto>

    /** The НПД certificate of the self-employed person. */
    @Multipart
    @POST("wallet/tax-profile/certificate")
    suspend fun uploadCertificate(@Header("Authorization") authorization: String, @Part file: MultipartBody.Part): Response<TaxProfileDto>
}
