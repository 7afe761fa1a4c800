package app.work.repository

import app.session.TokenManager
import com.talvitor.work.data.models.AdjustmentBody
import com.talvitor.work.data.models.WalletActDto
import com.talvitor.work.data.models.WalletDto
import com.talvitor.work.data.models.WalletTransactionDto
import com.talvitor.work.data.models.WithdrawRequest
import com.talvitor.work.data.remote.api.WalletApi
import com.talvitor.work.data.remote.error.ApiError
import kotlinx.serialization.json.Json
import retrofit2.Response

/**
 * The signed-in user's wallet. Every call sends the current session token and gives a Result: a
 * refused request fails with the server's `detail` message.
 */
class WalletRepository(
    val api: WalletApi,
    private val json: Json,
    private val tokenManager: TokenManager,
) {
    // Steps of the wallet's screens (their frames: FlushContinuation … XResumeState2).
    @JvmName("\$loadState")
    suspend fun loadState(id: String?): Result<WalletActDto> = fetchAct(id.orEmpty())

    @JvmName("\$sendUpdate")
    suspend fun sendUpdate(body: AdjustmentBody?): Result<WalletTransactionDto> =
        call { CreateAdjustmentCall(this, body?.userId, body?.type, body?.amount ?: 0.0, body?.reason)() }

    @JvmName("\$withdraw")
    suspend fun withdraw(amount: Double): Result<WalletTransactionDto> = withdraw(amount, null, null)

    @JvmName("flush")
    suspend fun flush(page: Int, pageSize: Int): Result<List<WalletTransactionDto>> = loadPage(page, pageSize)

    @JvmName("merge")
    suspend fun merge(year: Int?, month: Int?): Result<List<WalletActDto>> = getActs(year ?: 0, month ?: 0)

    @JvmName("replace")
    suspend fun replace(type: String?, id: String?): Result<okhttp3.ResponseBody> = call { ActDocumentCall(this, type, id)() as Response<okhttp3.ResponseBody> }

    @JvmName("run")
    suspend fun run(paymentId: String?): Result<DriverPaymentDto> = runCatching { MarkActPaidContinuation(this, paymentId.orEmpty())() }

    @JvmName("schedule")
    suspend fun schedule(userId: String?, year: Int, month: Int): Result<WalletActDto> =
        call { AssembleActCall(this, userId.orEmpty(), year, month)() }

    val walletApi: WalletApi get() = api

    suspend fun loadWallet(): Result<WalletDto> = call { WalletFetch(this).fetch() }

    suspend fun loadPage(page: Int, pageSize: Int): Result<List<WalletTransactionDto>> =
        call { FetchTransactions(this, page, pageSize)() }

    suspend fun withdraw(amount: Double, account: String? = null, comment: String? = null): Result<WalletTransactionDto> =
        call { api.withdraw(it, WithdrawRequest(amount, account, comment)) }

    suspend fun getActs(year: Int, month: Int): Result<List<WalletActDto>> = call { api.getActs(it, year, month) }

    suspend fun fetchAct(id: String): Result<WalletActDto> = call { api.getAct(it, id) }

    private suspend fun <T> call(request: suspend (String) -> Response<T>) = tokenCall(json, tokenManager, request)
}

/** Calls [request] with the session's bearer token; a refused request fails with the server's `detail` message. */
internal suspend fun <T> tokenCall(json: Json, tokenManager: TokenManager, request: suspend (String) -> Response<T>): Result<T> = runCatching {
    val token = tokenManager.getToken() ?: throw IllegalStateException("Не авторизован")
    val response = request("Bearer $token")
    val body = response.body()
    if (response.isSuccessful && body != null) return@runCatching body
    val detail = response.errorBody()?.string()?.let {
        runCatching { json.decodeFromString(ApiError.serializer(), it).detail }.getOrNull()
    }
    throw IllegalStateException(detail ?: "Ошибка сервера: ${response.code()}")
}
