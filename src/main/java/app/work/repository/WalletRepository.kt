package app.work.repository

import app.session.TokenManager
import com.talvitor.work.data.models.AdjustmentBody
import com.talvitor.work.data.models.CuratorWithdrawalDto
import com.talvitor.work.data.models.TaxProfileBody
import com.talvitor.work.data.models.TaxProfileDto
import com.talvitor.work.data.models.WalletActDto
import com.talvitor.work.data.models.WalletRateBody
import com.talvitor.work.data.models.WalletRatesResponse
import com.talvitor.work.data.models.WalletDto
import com.talvitor.work.data.models.WalletTransactionDto
import com.talvitor.work.data.models.WithdrawRequest
import com.talvitor.work.data.remote.api.WalletApi
import com.talvitor.work.data.remote.error.ApiError
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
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

    /** The first page of movements when [page] is given, else the wallet itself. */
    suspend fun fetchWallet(page: Int?, pageSize: Int?): Result<Any?> =
        if (page == null) loadWallet() else loadPage(page, pageSize ?: 100)

    suspend fun load(): Result<WalletDto> = loadWallet()

    suspend fun refresh(): Result<WalletDto> = loadWallet()

    /** The movements again, first page. */
    suspend fun sync(): Result<List<WalletTransactionDto>> = loadPage(1, 100)

    suspend fun fetchAll(): Result<Any?> = loadWallet()

    suspend fun refreshAll(): Result<Any?> = loadPage(1, 100)

    /** A withdrawal of [amount] typed as text (a comma is taken as the decimal point). */
    suspend fun fetch(amount: String): Result<Any?> =
        amount.replace(',', '.').trim().toDoubleOrNull()?.let { withdraw(it) }
            ?: Result.failure(IllegalArgumentException("Неверная сумма"))

    /** Gathers [userId]'s accepted cabinets of the month into one act. */
    suspend fun loadAct(userId: String, year: Int, month: Int): Result<WalletActDto> = call { AssembleActCall(this, userId, year, month)() }

    /** The curator signs the act. */
    suspend fun signAct(id: String): Result<WalletActDto> = call { api.actStep(it, id, "sign") }

    /** The act is marked paid. */
    suspend fun payAct(id: String): Result<DriverPaymentDto> = runCatching { MarkActPaidContinuation(this, id)() }

    /** The act as a document of [format] to open. */
    suspend fun createAct(actId: String, format: String): Result<WalletActResponse> = call { api.exportAct(it, actId, format, false) }

    /** The act as a document of [format] with a link to send on. */
    suspend fun updateAct(actId: String, format: String): Result<WalletActResponse> = call { api.exportAct(it, actId, format, true) }

    /** The rates per running meter: everybody's when [userId] is null. */
    suspend fun getRates(userId: String?): Result<WalletRatesResponse> = call { RatesFetch(this)() }.map { raw ->
        val rates = json.decodeFromJsonElement(WalletRatesResponse.serializer(), raw)
        if (userId == null) rates else rates.copy(overrides = rates.overrides.filter { it.userId == userId })
    }

    /** Sets the global rate per meter ([userId] null) or one person's own. */
    suspend fun setRate(userId: String?, rate: Double): Result<WalletRatesResponse> = call { api.setRate(it, WalletRateBody(rate, userId)) }

    suspend fun getWithdrawals(): Result<List<CuratorWithdrawalDto>> = call { api.getWithdrawals(it) }

    suspend fun confirmWithdrawal(id: String): Result<CuratorWithdrawalDto> = call { api.withdrawalStep(it, id, "approve") }

    suspend fun markWithdrawalPaid(id: String): Result<CuratorWithdrawalDto> = call { api.withdrawalStep(it, id, "mark-paid") }

    suspend fun rejectWithdrawal(id: String): Result<CuratorWithdrawalDto> = call { api.withdrawalStep(it, id, "reject") }

    /** A bonus ([isBonus]) or a penalty of [amount] for [userId]. */
    suspend fun adjust(userId: String, isBonus: Boolean, amount: Double, comment: String?): Result<WalletTransactionDto> =
        call { CreateAdjustmentCall(this, userId, if (isBonus) "bonus" else "penalty", amount, comment)() }

    suspend fun getTaxProfile(): Result<TaxProfileDto> =
        call { TaxProfileCall(this)() }.map { json.decodeFromJsonElement(TaxProfileDto.serializer(), it) }

    /** Saves the fields given; a null one is left as it is. */
    suspend fun saveTaxProfile(taxStatus: String?, inn: String?, fullName: String?, certificateDate: String?, offerAccepted: Boolean?): Result<TaxProfileDto> =
        call { api.saveTaxProfile(it, TaxProfileBody(taxStatus, inn, fullName, certificateDate, offerAccepted)) }

    /** Sends the НПД certificate [file]. */
    suspend fun uploadTaxProfile(file: File): Result<TaxProfileDto> = call {
        api.uploadCertificate(it, MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull())))
    }

    private suspend fun <T> call(request: suspend (String) -> Response<T>) = tokenCall(json, tokenManager, request)
}

/** The older names of this repository in the wallet's loading steps. */
typealias WalletRepositoryImpl = WalletRepository

/** An act exported as a document: where to fetch it, its file name. */
@Serializable
data class WalletActResponse(
    val url: String? = null,
    @SerialName("file_name") val fileName: String? = null,
)

/** Calls [request] with the session's bearer token; a refused request fails with the server's `detail` message, a cancellation is rethrown. */
internal suspend fun <T> tokenCall(json: Json, tokenManager: TokenManager, request: suspend (String) -> Response<T>): Result<T> = runCatching {
    val token = tokenManager.getToken() ?: throw IllegalStateException("Не авторизован")
    val response = request("Bearer $token")
    val body = response.body()
    if (response.isSuccessful && body != null) return@runCatching body
    val detail = response.errorBody()?.string()?.let {
        runCatching { json.decodeFromString(ApiError.serializer(), it).detail }.getOrNull()
    }
    throw IllegalStateException(detail ?: "Ошибка сервера: ${response.code()}")
}.onFailure { if (it is CancellationException) throw it }
