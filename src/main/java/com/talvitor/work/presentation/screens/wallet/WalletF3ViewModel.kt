package com.talvitor.work.presentation.screens.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.SessionPrefs
import app.wallet.ui.F3AcceptPreviewUiState
import app.wallet.ui.F3BalanceUiState
import app.wallet.ui.F3EarningsUiState
import app.wallet.ui.F3HourRatesUiState
import app.wallet.ui.F3PayoutsUiState
import app.wallet.ui.LoadForecastJob
import app.wallet.ui.LoadWalletF3Job
import app.wallet.ui.RecomputeEarnings
import app.wallet.ui.EarningLabels
import app.wallet.ui.EarningsFetchCoroutine
import app.wallet.ui.FetchStatusSuspend
import app.wallet.ui.LoadDayFormatCoroutine
import app.wallet.ui.LoadUsersCoroutine
import app.wallet.ui.WalletF3FetchAction
import app.wallet.ui.WalletF3LoadLambda
import app.wallet.ui.WalletF3Mode
import app.wallet.ui.WalletF3UiState
import app.wallet.ui.WalletPickerUser
import app.wallet.ui.acceptPreviewJob
import app.wallet.ui.confirmPayout
import app.wallet.ui.loadBalance
import app.wallet.ui.loadF3Payout
import app.wallet.ui.loadHourRates
import app.wallet.ui.loadList
import app.work.repository.CuratorRepository2
import app.work.repository.WalletStore
import com.talvitor.work.data.models.F3CompanyBalanceDto
import com.talvitor.work.data.models.F3EarningDto
import com.talvitor.work.data.models.F3PayoutDto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class WalletF3ViewModel @Inject constructor(
    val repository: WalletStore,
    internal val curatorRepository: CuratorRepository2,  // Для загрузки кураторов
    activeRoleManager: SessionPrefs
) : ViewModel() {
    
    /**
     * Keeps roleFlow subscribed from construction until viewModelScope is cancelled. The resulting
     * StateFlow is not stored, so nothing here reads its value.
     */
    init {
        activeRoleManager.roleFlow.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null
        )
    }
    
    private val now = java.time.LocalDate.now()
    private val _walletState = MutableStateFlow(F3EarningsUiState(year = now.year, month = now.monthValue))
    val walletStateFlow = _walletState.asStateFlow()
    
    private val _summaryState = MutableStateFlow<F3AcceptPreviewUiState?>(F3AcceptPreviewUiState())
    val summaryStateFlow = _summaryState.asStateFlow()
    
    private val _historyState = MutableStateFlow(F3PayoutsUiState(false, false, null, now.year, now.monthValue, null, null, emptyList(), null))
    val historyStateFlow = _historyState.asStateFlow()
    
    private val _settingsState = MutableStateFlow(F3BalanceUiState(false, false, false, null, null, null))
    val settingsStateFlow = _settingsState.asStateFlow()
    
    private val _curators = MutableStateFlow<List<WalletPickerUser>>(emptyList())
    val curatorsFlow = _curators.asStateFlow()
    
    private val _loadState = MutableStateFlow(F3HourRatesUiState(false, false, null, null))
    val loadStateFlow = _loadState.asStateFlow()
    
    // Loads a page of wallet earnings
    fun loadWallet(page: Int, pageSize: Int) {
        viewModelScope.launch(block = EarningsFetchCoroutine(this, page, pageSize, null))
    }
    
    fun refresh() {
        val cur = _walletState.value
        // Without a loaded userId there is nothing to recompute, so no coroutine is launched.
        val uid = cur.userId ?: return
        viewModelScope.launch { LoadForecastJob(this@WalletF3ViewModel, uid, cur)() }
    }
    
    fun reload() {
        viewModelScope.launch { LoadWalletF3Job(this@WalletF3ViewModel, _historyState.value.year, _historyState.value.month)(this) }
    }
    
    fun loadCurators() {
        // Curators load at most once while the list is non-empty. An empty result leaves the next
        // call free to request again.
        if (_curators.value.isNotEmpty()) return
        
        viewModelScope.launch(block = LoadUsersCoroutine(this, null))
    }
    
    // HISTORY - Load transaction history
    fun loadTransactions() {
        // The user id comes from the history state, not the wallet state, so history must carry
        // its own userId before this does anything.
        val uid = _historyState.value.userId ?: return
        viewModelScope.launch { loadList(this@WalletF3ViewModel, uid) }
    }
    
    fun applyFilter(onResult: (Boolean, String?, List<Map<String, Any>>) -> Unit) {
        val cur = _walletState.value
        // When userId is null, onResult is never called.
        val uid = cur.userId ?: return
        viewModelScope.launch { RecomputeEarnings(this@WalletF3ViewModel, uid, cur, onResult) }
    }
    
    // Fetches records for the given work date
    fun fetchByWorkDate(workDate: String, note: String?) {
        // The stub label is read before the userId check and is passed along unchanged.
        val stub = EarningLabels.stubLabel29
        val uid = _walletState.value.userId ?: return
        viewModelScope.launch(block = LoadDayFormatCoroutine(this, uid, workDate, note, stub, null))
    }
    
    // Runs the action unless a payout operation is already in progress
    fun runIfNotLoading(source: String, onResult: (Boolean, String?) -> Unit, action: suspend () -> Result<*>) {
        // When a payout operation is busy, the call is dropped and onResult is never invoked.
        // Callers must not wait on it.
        if (_historyState.value.busy) return
        viewModelScope.launch { confirmPayout(this@WalletF3ViewModel, action, source, onResult) }
    }
    
    fun fetchStatus(id: String, onResult: (Boolean, String?) -> Unit) {
        // The id also serves as the source tag for runIfNotLoading.
        runIfNotLoading(id, onResult, FetchStatusSuspend(this, id, null))
    }
    
    // Skipped while a request of the earnings state is still pending
    fun loadForecast(onResult: (String?) -> Unit, value: String) {
        // Skipped while an earning is busy. In that case onResult is not called.
        if (_walletState.value.busyEarningId != null) return
        viewModelScope.launch { LoadForecastJob(this@WalletF3ViewModel, value, _walletState.value)(); onResult(_walletState.value.error) }
    }

    // State holders the loading pieces of app.wallet.ui write.
    internal val walletState get() = _walletState
    internal val historyState get() = _historyState
    internal val settingsState get() = _settingsState
    internal val loadState get() = _loadState
    internal val curators get() = _curators
    internal val _state get() = _walletState

    /** Removes a person's own hourly rate; the global one applies again. */
    fun removeHourRate(userId: String) {
        _loadState.value = _loadState.value.copy(saving = true, error = null)
        viewModelScope.launch {
            repository.removeHourRate(userId)
                .onSuccess { _loadState.value = _loadState.value.copy(saving = false, rates = it) }
                .onFailure { _loadState.value = _loadState.value.copy(saving = false, error = it.message) }
        }
    }

    /** Loads the cabinets whose meters wait to be accrued into the earnings state. */
    fun loadPendingCabinets() {
        viewModelScope.launch {
            repository.getPendingCabinets()
                .onSuccess { _walletState.value = _walletState.value.copy(pendingCabinets = it) }
                .onFailure { _walletState.value = _walletState.value.copy(error = it.message) }
        }
    }

    /** The cabinet the earnings screen asked to open for an accrual; the screen navigates and clears it. */
    val openedCabinet = MutableStateFlow<String?>(null)

    fun openCabinet(cabinetId: String) {
        openedCabinet.value = cabinetId
    }

    /** The installer's own report of the day's running meters. */
    suspend fun submitSelfReport(meters: Double, comment: String?, workDate: String, region: String) =
        repository.selfReport(meters, comment, workDate, region)

    /** The payroll hub's state: the company account, the payouts and the request of a payout (also read as mutableState). */
    internal val summaryState = MutableStateFlow(WalletF3UiState())
    internal val mutableState get() = summaryState
    val payrollStateFlow = summaryState.asStateFlow()

    /** The curator's payout ceilings and the company account, as the accrual screen last read them. */
    internal var ceilings: List<Any> = emptyList()
    internal var balance: F3CompanyBalanceDto? = null

    /** The payouts of the person picked; [page] and [pageSize] are taken whole by the server. */
    fun loadHistory(page: Int, pageSize: Int) = loadTransactions()

    /** Picks the period of [mode] ([year], [month]) and loads the screens again. */
    fun changePage(mode: WalletF3Mode, year: Int, month: Int) {
        if (mode == WalletF3Mode.Range) {
            _walletState.value = _walletState.value.copy(year = year, month = month)
            _historyState.value = _historyState.value.copy(year = year, month = month)
        }
        reload()
        refresh()
        loadTransactions()
    }

    fun changePage(year: Int, month: Int) = changePage(WalletF3Mode.Range, year, month)

    /** Loads the screens of the period picked again. */
    fun load() {
        refresh()
        loadTransactions()
    }

    /** Sets the low-balance threshold to [amount]; [onError] gets null or the message. */
    suspend fun loadDetails(amount: Double, onError: (String?) -> Unit) =
        loadBalance(this, amount, { _, e -> onError(e) }, _historyState.value.year, _historyState.value.month)

    /** Runs an earning's action with the earning marked busy, then loads the earnings again. */
    fun loadDetails(action: suspend () -> Result<F3EarningDto>, earningId: String) {
        viewModelScope.launch(block = EarningsFetchCoroutine(this, earningId, action))
    }

    fun loadDetails(action: WalletF3LoadLambda, earningId: String) = loadDetails({ action() }, earningId)

    /** Approves a draft earning. */
    fun approve(id: String) = loadDetails(WalletF3FetchAction(this, id, null), id)

    /** Voids an earning. */
    fun voidEarning(id: String) = loadDetails(WalletF3LoadLambda(this, id, null), id)

    /** Opens the payout [id] as the draft of the payouts screen, then reports through [onResult]. */
    fun loadItem(id: String, onResult: (Boolean, String?) -> Unit) {
        viewModelScope.launch {
            loadF3Payout(this@WalletF3ViewModel, id)
            val error = _historyState.value.error
            onResult(error == null, error)
        }
    }

    fun selectPayout(payout: F3PayoutDto) {
        _historyState.value = _historyState.value.copy(draft = payout)
    }

    /** Reads the company account again from Rocket Work, then the period's balance and forecast. */
    fun sync(year: Int, month: Int) {
        summaryState.value = summaryState.value.copy(isSyncing = true, error = null)
        viewModelScope.launch {
            repository.syncBalance()
                .onSuccess { summaryState.value = summaryState.value.copy(isSyncing = false, balance = it) }
                .onFailure { summaryState.value = summaryState.value.copy(isSyncing = false, error = it.message) }
            LoadWalletF3Job(this@WalletF3ViewModel, year, month)(this)
        }
    }

    /** Changes an earning's day: the unit's quantity, bonus, penalty and comment. */
    fun submitEarning(id: String, unit: String, hours: Double?, meters: Double?, bonus: Double?, penalty: Double?, comment: String?, onResult: (Result<F3EarningDto>) -> Unit) {
        viewModelScope.launch {
            val result = repository.saveEarning(id, unit, null, bonus, penalty, hours ?: meters, comment)
            onResult(result)
            if (result.isSuccess) refresh()
        }
    }

    /** A manual earning of [amount] for [recipient] on [workDate]. */
    fun submitEarning(workDate: String, amount: Double, cabinetId: String, recipient: String, note: String?, onResult: (Boolean, String?) -> Unit) {
        viewModelScope.launch {
            repository.createEarning(workDate, amount, cabinetId, recipient, note)
                .onSuccess { onResult(true, null); refresh() }
                .onFailure { onResult(false, it.message) }
        }
    }

    companion object {
        /** The same as [WalletF3ViewModel.fetchByWorkDate] on [model]. */
        fun fetchByWorkDate(model: WalletF3ViewModel, workDate: String, note: String?) = model.fetchByWorkDate(workDate, note)
    }

    /** Picks the person and period of the earnings and payouts screens, then loads both. */
    fun selectPerson(user: WalletPickerUser, year: Int, month: Int) {
        _walletState.value = _walletState.value.copy(userId = user.id, userName = user.name, year = year, month = month)
        _historyState.value = _historyState.value.copy(userId = user.id, userName = user.name, year = year, month = month)
        refresh()
        loadTransactions()
    }

    fun loadHourRatesList() {
        viewModelScope.launch { loadHourRates(this@WalletF3ViewModel) }
    }

    /** Saves the global rate ([userId] null) or a person's own rate, then shows the rates returned. */
    fun saveHourRate(userId: String?, rate: Double, onResult: (Boolean, String?) -> Unit) {
        _loadState.value = _loadState.value.copy(saving = true, error = null)
        viewModelScope.launch {
            repository.setHourRate(userId, rate)
                .onSuccess { _loadState.value = _loadState.value.copy(saving = false, rates = it); onResult(true, null) }
                .onFailure { _loadState.value = _loadState.value.copy(saving = false, error = it.message); onResult(false, it.message) }
        }
    }

    /** Gathers the approved earnings of the selected person and month into a draft payout. */
    fun assemblePayout(onResult: (Boolean, String?) -> Unit) {
        val st = _historyState.value
        val uid = st.userId ?: return
        runIfNotLoading(uid, onResult) { repository.assemblePayout(uid, st.year, st.month) }
    }

    fun loadAcceptPreview(cabinetId: String) {
        viewModelScope.launch { acceptPreviewJob(_summaryState, repository, cabinetId, "") }
    }
}
