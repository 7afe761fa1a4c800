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
import com.talvitor.work.data.models.F3PreviewRecipient
import com.talvitor.work.data.models.F3RecomputeBody
import com.talvitor.work.data.remote.api.WalletF3Api
import kotlinx.serialization.json.Json
import retrofit2.Response

/** The view models name the payroll repository WalletStore; it is this class. */
typealias WalletStore = WalletF3Repository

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

    suspend fun people(): Result<List<F3PreviewRecipient>> = call { api.getPeople(it) }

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
        call { AcceptCabinetMetersCall(this, cabinetId, body.meters, body.recipientIds, body.note, body.source, body.markReady, body.comment)() }

    private suspend fun <T> call(request: suspend (String) -> Response<T>) = tokenCall(json, tokenManager, request)
}
