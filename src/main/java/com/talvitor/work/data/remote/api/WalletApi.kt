package com.talvitor.work.data.remote.api

import com.talvitor.work.data.models.WalletActDto
import com.talvitor.work.data.models.WalletDto
import com.talvitor.work.data.models.WalletTransactionDto
import com.talvitor.work.data.models.WithdrawRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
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
}
