package app.work.repository

import app.session.TokenManager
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
import com.talvitor.work.data.models.F3RecomputeBody
import com.talvitor.work.data.remote.api.WalletF3Api
import app.wallet.ui.DoorQtyItem
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import retrofit2.Response

/** The view models name the payroll repository WalletStore; it is this class. */
typealias WalletStore = WalletF3Repository

/** The payroll repository under the name the loading steps of app.wallet.ui give it. */
typealias F3WalletRepository = WalletF3Repository

/**
 * Payroll (F3): hourly rates, earnings by person and month, payouts, the company account and the
 * acceptance of a cabinet's meters. Every call sends the session token and gives a Result; a
 * refused request fails with the server's `detail` message.
 */
class WalletF3Repository(
    val api: WalletF3Api,
    private val json: Json,
    private val tokenManager: TokenManager,
) {
    // Steps of the payroll screens (their frames: CountContinuation … VDoubleResumeState).
    @JvmName("\$exchange")
    suspend fun exchange(rate: Double): Result<F3HourRatesResponse> = setHourRate(null, rate)

    @JvmName("\$pay")
    suspend fun pay(userId: String?, description: String?, year: Int?): Result<F3PayoutDto> =
        call { AssemblePayoutCall(this, userId.orEmpty(), description.orEmpty(), year, null)() }

    @JvmName("configure")
    suspend fun configure(cabinetId: String?, meterIds: List<String>?, note: String?, source: String?, comment: String?, confirmed: Boolean, amount: Double?) =
        call { AcceptCabinetMetersCall(this, cabinetId.orEmpty(), amount, meterIds, note, source, confirmed, comment)() }

    @JvmName("count")
    suspend fun count(userId: String?): Result<Int> = page(userId).map { it.size }

    @JvmName("export")
    suspend fun export(
        userId: String?, from: Int?, to: Int?, year: Int?, month: Int?, cursor: String?, status: String?,
    ): Result<EarningsResponse> = runCatching { EarningsAction(this, userId.orEmpty(), from ?: 0, to ?: 0)() }

    @JvmName("fetchRate")
    suspend fun fetchRate(rate: Double): Result<F3HourRatesResponse> = exchange(rate)

    @JvmName("filter")
    suspend fun filter(payoutId: String?): Result<F3PayoutDto> = call { PayoutCall(this, payoutId.orEmpty())() }

    @JvmName("process")
    suspend fun process(payoutId: String?): Result<F3PayoutDto> = call { SendPayoutLambda(this, payoutId.orEmpty())() as Response<F3PayoutDto> }

    suspend fun getHourRates(): Result<F3HourRatesResponse> = call { HourRatesCall(this)() }

    /** Sets the global rate when [userId] is null, else that person's own rate. */
    suspend fun setHourRate(userId: String?, rate: Double): Result<F3HourRatesResponse> = call {
        if (userId == null) api.setGlobalHourRate(it, F3HourRateBody(rate)) else api.setHourRate(it, userId, F3HourRateBody(rate))
    }

    suspend fun removeHourRate(userId: String): Result<F3HourRatesResponse> = call { api.removeHourRate(it, userId) }

    suspend fun getEarnings(userId: String, year: Int, month: Int): Result<List<F3EarningDto>> =
        call { api.getEarnings(it, userId, year, month) }

    suspend fun recompute(userId: String, year: Int, month: Int): Result<F3EarningCalculationDto> =
        runCatching { RecomputeEarningsContinuation(this, userId, year, month)() }

    suspend fun approveEarning(id: String): Result<F3EarningDto> = call { ApproveEarningCall(this, id)() }

    suspend fun page(userId: String?): Result<List<F3PayoutDto>> = call { api.getPayouts(it, userId) }.map { it.items }

    suspend fun assemblePayout(userId: String, year: Int, month: Int): Result<F3PayoutDto> =
        call { api.assemblePayout(it, F3AssemblePayoutBody(userId, year, month)) }

    suspend fun approvePayout(id: String): Result<F3PayoutDto> = call { ApprovePayoutCall(this, id)() }

    suspend fun markPayoutPaid(id: String): Result<F3PayoutDto> = call { PayoutMarkPaid(this, id).markPaid() }

    suspend fun getBalance(): Result<F3CompanyBalanceDto> = call { api.getCompanyBalance(it) }

    suspend fun getForecast(year: Int, month: Int): Result<F3ForecastDto> = call { api.getForecast(it, year, month) }

    suspend fun getAcceptPreview(cabinetId: String): Result<F3AcceptPreviewDto> = call { api.getAcceptPreview(it, cabinetId) }

    suspend fun acceptMeters(cabinetId: String, body: F3AcceptMetersBody): Result<List<F3EarningDto>> =
        call { AcceptCabinetMetersCall(this, cabinetId, body.meters, body.recipientIds, body.note, body.source, body.markReady, body.comment, body.doors)() }

    /** The preview of [cabinetId]; a [confirmationId] (when not blank) names the acceptance it confirms. */
    suspend fun getAcceptPreview(cabinetId: String, confirmationId: String): Result<F3AcceptPreviewDto> =
        call { api.getAcceptPreview(it, cabinetId, confirmationId.ifBlank { null }) }

    /** Cabinets with accepted photos whose meters are not accrued yet. */
    suspend fun getPendingCabinets(): Result<List<F3AcceptPreviewDto>> = call { api.getPendingCabinets(it) }

    /**
     * Accepts a cabinet's meters for all its recipients: [takenMeters] (null takes the measured
     * ones), the doors counted, a note, the source ("auto"/"manual"), whether the cabinet is marked
     * ready, a comment.
     */
    suspend fun acceptMeters(
        cabinetId: String, takenMeters: Double?, doors: List<DoorQtyItem>, callerNote: String, source: String,
        markReady: Boolean, comment: String,
    ): Result<List<F3EarningDto>> = acceptMeters(
        cabinetId, F3AcceptMetersBody(takenMeters, null, callerNote.ifBlank { null }, source, markReady, comment.ifBlank { null }, doors),
    )

    /** Payouts of the period ([year], [month]) of everybody. */
    suspend fun loadConfirmationPage(year: Int, month: Int): Result<List<F3PayoutDto>> =
        page(null).map { list -> list.filter { it.year == year && it.month == month } }

    /** Sends the payout [payoutId] through Rocket Work; without an id, the payouts of everybody. */
    suspend fun loadWallet(payoutId: String? = null): Result<Any> =
        @Suppress("UNCHECKED_CAST")
        if (payoutId == null) page(null) else call { SendPayoutLambda(this, payoutId)() as Response<F3PayoutDto> }

    /** Approves the draft payout [id]. */
    suspend fun fetchStatus(id: String?): Result<F3PayoutDto> = approvePayout(id.orEmpty())

    /** Marks the payout [id] paid. */
    suspend fun fetchWallet(id: String?): Result<F3PayoutDto> = markPayoutPaid(id.orEmpty())

    /** [userId]'s earnings of the current month, each as its fields. */
    suspend fun fetchEarnings(userId: String): Result<List<Map<String, Any>>> {
        val now = java.time.LocalDate.now()
        return getEarnings(userId, now.year, now.monthValue).map { list ->
            list.map { e -> mapOf("id" to e.id, "work_date" to e.workDate, "basis" to e.basis, "amount" to e.amountValue, "status" to e.status) }
        }
    }

    /** Sets the low-balance threshold to [threshold]. */
    suspend fun fetchCompanyBalance(threshold: Double): Result<F3CompanyBalanceDto> =
        call { api.setLowThreshold(it, JsonObject(mapOf("low_threshold" to JsonPrimitive(threshold)))) }

    suspend fun getCompanyBalance(): Result<F3CompanyBalanceDto> = getBalance()

    suspend fun syncBalance(): Result<F3CompanyBalanceDto> = call { api.syncBalance(it) }

    suspend fun getMyCeilings(): Result<List<JsonObject>> = call { api.getCeilings(it) }

    /** Sets how [workDate] of [userId] counts ([basis] "hours" or "meters") and recomputes it. */
    suspend fun loadDayFormat(userId: String, workDate: String, basis: String): Result<F3EarningCalculationDto> = call {
        api.setDayFormat(it, JsonObject(mapOf("user_id" to JsonPrimitive(userId), "work_date" to JsonPrimitive(workDate), "basis" to JsonPrimitive(basis))))
    }

    suspend fun getF3Payout(id: String): Result<F3PayoutDto> = call { PayoutCall(this, id)() }

    /** Changes the draft payout's amount; null takes the earnings' sum again. */
    suspend fun submitAmount(payoutId: String, amount: Double?): Result<F3PayoutDto> =
        call { api.editPayout(it, payoutId, JsonObject(mapOf("amount" to JsonPrimitive(amount)))) }

    /** A payout of [userId]'s approved earnings: of the month ([basis] "monthly") or all unpaid ("on_demand"). */
    suspend fun submitPayout(year: Int?, month: Int?, accountId: String?, cabinetId: String): Result<F3PayoutDto> = call {
        api.createPayout(it, JsonObject(mapOf("user_id" to JsonPrimitive(accountId), "basis" to JsonPrimitive(cabinetId),
            "year" to JsonPrimitive(year), "month" to JsonPrimitive(month))))
    }

    /** Changes the earning [id]: the fields given, the day's basis and the quantity. */
    suspend fun saveEarning(id: String, basis: String?, amount: Double?, bonus: Double?, penalty: Double?, qty: Double?, comment: String?): Result<F3EarningDto> =
        call { api.editEarning(it, id, fields("basis" to basis, "amount" to amount, "bonus" to bonus, "penalty" to penalty, "qty" to qty, "comment" to comment)) }

    /** A manual earning of [amount] for [userId] on [workDate] (for [cabinetId] when given). */
    suspend fun createEarning(workDate: String, amount: Double, cabinetId: String, userId: String, note: String?): Result<F3EarningDto> =
        call { api.createEarning(it, fields("user_id" to userId, "work_date" to workDate, "amount" to amount, "cabinet_id" to cabinetId.ifBlank { null }, "note" to note)) }

    /** The installer's own report of [workDate]'s running meters. */
    suspend fun selfReport(meters: Double, comment: String?, workDate: String, region: String): Result<JsonObject> = call {
        api.selfReport(it, fields("meters" to meters, "comment" to comment, "work_date" to workDate, "region" to region))
    }

    /** Voids the earning [key]. */
    suspend fun load(key: String): Result<F3EarningDto> = call { voidEarning(this, key) }

    /** The fields that are not null, as a JSON object. */
    private fun fields(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.filter { it.second != null }.associate { (k, v) ->
        k to when (v) { is Number -> JsonPrimitive(v); is Boolean -> JsonPrimitive(v); null -> JsonNull; else -> JsonPrimitive(v.toString()) } as JsonElement
    })

    private suspend fun <T> call(request: suspend (String) -> Response<T>) = tokenCall(json, tokenManager, request)
}
