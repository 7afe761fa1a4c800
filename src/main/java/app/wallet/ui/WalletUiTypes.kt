package app.wallet.ui

import androidx.compose.runtime.MutableState
import com.talvitor.work.data.models.F3CompanyBalanceDto
import com.talvitor.work.data.models.F3ForecastDto
import com.talvitor.work.data.models.F3PayoutDto
import com.talvitor.work.data.models.WalletRatesResponse
import kotlinx.serialization.Serializable

/** The payouts screen's state under the name its steps give it. */
typealias PayoutsUiState = F3PayoutsUiState

/** The hourly rates screen's state under the name its pieces give it. */
typealias HourRatesUiState = F3HourRatesUiState

/** Doors of one kind counted in an accepted cabinet. */
@Serializable
data class DoorQtyItem(
    val kind: String,
    val qty: Int,
)

/**
 * The payroll hub's state: the company account (also [companyBalance]) and the month's forecast,
 * the payouts and the one being requested or shown; the flags of a running load, sync or request.
 */
data class WalletF3UiState(
    val loading: Boolean = false,
    val isLoading: Boolean = false,
    val isSyncing: Boolean = false,
    val submitting: Boolean = false,
    val busy: Boolean = false,
    val error: String? = null,
    val balance: F3CompanyBalanceDto? = null,
    val companyBalance: F3CompanyBalanceDto? = null,
    val forecast: F3ForecastDto? = null,
    val payouts: List<F3PayoutDto> = emptyList(),
    val activePayout: F3PayoutDto? = null,
    val payout: F3PayoutDto? = null,
)

/** How the payroll screens' period is picked. */
enum class WalletF3Mode { Range, Month }

/** The result callbacks of the act actions; the screen reads the outcome from the acts' state. */
object FirstLabel {
    val USER: (Boolean, String?) -> Unit = { _, _ -> }
    val SENT: (Boolean, String?) -> Unit = { _, _ -> }
    val CONFIRMED: (Boolean, String?) -> Unit = { _, _ -> }
}

/** The rates sheet's data: the rates per running meter as last loaded. */
data class MasterWalletRatesData(val rates: WalletRatesResponse?)

/** A person of the payouts screen's picker. */
data class InstallerOption(
    val id: String,
    val name: String,
)

/**
 * The result of a save in a sheet: on success [onSuccess] (the sheet closes), else the message in
 * [errorState]. [kind] tells the callers apart.
 */
class LambdaSpec(
    private val onSuccess: () -> Unit,
    private val errorState: MutableState<String?>,
    private val kind: Int,
) : (Boolean, String?) -> Unit {
    override fun invoke(ok: Boolean, error: String?) {
        if (ok) onSuccess() else errorState.value = error
    }
}
