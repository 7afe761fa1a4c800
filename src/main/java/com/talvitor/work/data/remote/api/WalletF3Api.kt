package com.talvitor.work.data.remote.api

import app.work.repository.EarningsResponse
import com.talvitor.work.data.models.F3AcceptMetersBody
import com.talvitor.work.data.models.F3AcceptPreviewDto
import com.talvitor.work.data.models.F3AssemblePayoutBody
import com.talvitor.work.data.models.F3CompanyBalanceDto
import com.talvitor.work.data.models.F3EarningCalculationDto
import com.talvitor.work.data.models.F3EarningDto
import com.talvitor.work.data.models.F3ForecastDto
import com.talvitor.work.data.models.F3HourRateBody
import com.talvitor.work.data.models.F3HourRatesResponse
import com.talvitor.work.data.models.F3PayoutDto
import com.talvitor.work.data.models.F3PayoutsPage
import com.talvitor.work.data.models.F3RecomputeBody
import kotlinx.serialization.json.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** Payroll of the curator and the company (F3): rates, earnings, payouts, the company account (stubs/API-wallet.md). */
interface WalletF3Api {
    @PUT("wallet/f3/hour-rates/global")
    suspend fun setGlobalHourRate(@Header("Authorization") authorization: String, @Body body: F3HourRateBody): Response<F3HourRatesResponse>

    @PUT("wallet/f3/hour-rates/{userId}")
    suspend fun setHourRate(
        @Header("Authorization") authorization: String,
        @Path("userId") userId: String,
        @Body body: F3HourRateBody,
    ): Response<F3HourRatesResponse>

    @DELETE("wallet/f3/hour-rates/{userId}")
    suspend fun removeHourRate(@Header("Authorization") authorization: String, @Path("userId") userId: String): Response<F3HourRatesResponse>

    @GET("wallet/f3/earnings")
    suspend fun getEarnings(
        @Header("Authorization") authorization: String,
        @Query("user_id") userId: String,
        @Query("year") year: Int,
        @Query("month") month: Int,
    ): Response<List<F3EarningDto>>

    @GET("wallet/f3/payouts")
    suspend fun getPayouts(@Header("Authorization") authorization: String, @Query("user_id") userId: String?): Response<F3PayoutsPage>

    @POST("wallet/f3/payouts/assemble")
    suspend fun assemblePayout(@Header("Authorization") authorization: String, @Body body: F3AssemblePayoutBody): Response<F3PayoutDto>

    @GET("wallet/f3/balance")
    suspend fun getCompanyBalance(@Header("Authorization") authorization: String): Response<F3CompanyBalanceDto>

    @GET("wallet/f3/forecast")
    suspend fun getForecast(
        @Header("Authorization") authorization: String,
        @Query("year") year: Int,
        @Query("month") month: Int,
    ): Response<F3ForecastDto>

    @GET("wallet/f3/cabinets/{cabinetId}/accept-preview")
    suspend fun getAcceptPreview(
        @Header("Authorization") authorization: String,
        @Path("cabinetId") cabinetId: String,
        @Query("confirmation_id") confirmationId: String? = null,
    ): Response<F3AcceptPreviewDto>

    // The calls below are those of the call pieces (app/work/repository): they send no header, and
    // DeviceIdInterceptor adds the session's bearer token.
    @GET("wallet/f3/hour-rates")
    suspend fun getHourRates(): Response<F3HourRatesResponse>

    @POST("wallet/f3/earnings/recompute")
    suspend fun recomputeEarnings(@Body body: F3RecomputeBody): F3EarningCalculationDto

    @POST("wallet/f3/earnings/{id}/approve")
    suspend fun approveEarning(@Path("id") id: String): Response<F3EarningDto>

    @POST("wallet/f3/earnings/{id}/void")
    suspend fun voidEarning(@Path("id") earningId: String): Response<F3EarningDto>

    /** A person's earnings from one period to another. */
    @GET("wallet/f3/earnings/range")
    suspend fun getEarnings(@Query("user_id") userId: String, @Query("from") from: Int, @Query("to") to: Int): EarningsResponse

    @GET("wallet/f3/payouts/{id}")
    suspend fun getPayout(@Path("id") id: String): Response<F3PayoutDto>

    @POST("wallet/f3/payouts/assemble")
    suspend fun assemblePayout(@Body body: F3AssemblePayoutBody): Response<F3PayoutDto>

    @POST("wallet/f3/payouts/{id}/approve")
    suspend fun approvePayout(@Path("id") id: String): Response<F3PayoutDto>

    @POST("wallet/f3/payouts/{id}/send")
    suspend fun sendPayout(@Path("id") id: String): Response<F3PayoutDto>

    @POST("wallet/f3/payouts/{id}/mark-paid")
    suspend fun markPayoutPaid(@Path("id") id: String): Response<F3PayoutDto>

    /** The payouts expected from one period to another. */
    @GET("wallet/f3/payouts/forecast")
    suspend fun getPayoutsForecast(@Query("from") periodFrom: Int, @Query("to") periodTo: Int): Response<F3ForecastDto>

    /** Cabinets with accepted photos whose meters are not accrued yet. */
    @GET("wallet/f3/cabinets/pending")
    suspend fun getPendingCabinets(@Header("Authorization") authorization: String): Response<List<F3AcceptPreviewDto>>

    /** Changes an earning: {"basis","qty","amount","bonus","penalty","comment"}, the fields given. */
    @PATCH("wallet/f3/earnings/{id}")
    suspend fun editEarning(@Header("Authorization") authorization: String, @Path("id") id: String, @Body body: JsonObject): Response<F3EarningDto>

    /** A manual earning: {"user_id","work_date","amount","cabinet_id","note"}. */
    @POST("wallet/f3/earnings")
    suspend fun createEarning(@Header("Authorization") authorization: String, @Body body: JsonObject): Response<F3EarningDto>

    /** Sets how a day of a person counts: {"user_id","work_date","basis"} ("hours" or "meters"). */
    @POST("wallet/f3/day-format")
    suspend fun setDayFormat(@Header("Authorization") authorization: String, @Body body: JsonObject): Response<F3EarningCalculationDto>

    /** A payout of the approved earnings by basis: {"user_id","basis","year"?,"month"?}. */
    @POST("wallet/f3/payouts")
    suspend fun createPayout(@Header("Authorization") authorization: String, @Body body: JsonObject): Response<F3PayoutDto>

    /** Changes a draft payout's amount: {"amount"} (null takes the earnings' sum again). */
    @PATCH("wallet/f3/payouts/{id}")
    suspend fun editPayout(@Header("Authorization") authorization: String, @Path("id") id: String, @Body body: JsonObject): Response<F3PayoutDto>

    /** Sets the low-balance threshold: {"low_threshold"}. */
    @PUT("wallet/f3/balance/threshold")
    suspend fun setLowThreshold(@Header("Authorization") authorization: String, @Body body: JsonObject): Response<F3CompanyBalanceDto>

    /** Reads the company account again from Rocket Work. */
    @POST("wallet/f3/balance/sync")
    suspend fun syncBalance(@Header("Authorization") authorization: String): Response<F3CompanyBalanceDto>

    /** The payout ceilings of the signed-in curator. */
    @GET("wallet/f3/ceilings")
    suspend fun getCeilings(@Header("Authorization") authorization: String): Response<List<JsonObject>>

    /** The installer's report of the day's running meters: {"meters","comment","work_date","region"}. */
    @POST("wallet/f3/self-report")
    suspend fun selfReport(@Header("Authorization") authorization: String, @Body body: JsonObject): Response<JsonObject>

    @POST("wallet/f3/cabinets/{cabinetId}/accept")
    suspend fun acceptCabinetMeters(@Path("cabinetId") cabinetId: String, @Body body: F3AcceptMetersBody): Response<List<F3EarningDto>>
}
