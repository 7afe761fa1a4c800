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
import app.wallet.ui.WalletPickerUser
import app.wallet.ui.confirmPayout
import app.wallet.ui.loadHourRates
import app.wallet.ui.loadList
import app.work.repository.WalletStore
import com.talvitor.work.data.models.F3AcceptMetersBody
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
//PENDING     private val curatorRepository: CuratorRepository2,  // Для загрузки кураторов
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
    
    private val _summaryState = MutableStateFlow(F3AcceptPreviewUiState())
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
//PENDING         viewModelScope.launch(block = EarningsFetchCoroutine(this, page, pageSize, null))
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
        
        viewModelScope.launch { repository.people().onSuccess { p -> _curators.value = p.map { WalletPickerUser(it.userId, it.displayName, "", "installer") } } }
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
//PENDING         val stub = EarningLabels.stubLabel29
        val uid = _walletState.value.userId ?: return
//PENDING         viewModelScope.launch(block = LoadDayFormatCoroutine(this, uid, workDate, note, stub, null))
    }
    
    // Runs the action unless a payout operation is already in progress
    fun runIfNotLoading(source: String, onResult: (Boolean, String?) -> Unit, action: suspend () -> Result<F3PayoutDto>) {
        // When a payout operation is busy, the call is dropped and onResult is never invoked.
        // Callers must not wait on it.
        if (_historyState.value.busy) return
        viewModelScope.launch { confirmPayout(this@WalletF3ViewModel, action, source, onResult) }
    }
    
    fun fetchStatus(id: String, onResult: (Boolean, String?) -> Unit) {
        // The id also serves as the source tag for runIfNotLoading.
        runIfNotLoading(id, onResult) { repository.approvePayout(id) }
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
        _summaryState.value = _summaryState.value.copy(loading = true, error = null, cabinetId = cabinetId)
        viewModelScope.launch {
            repository.getAcceptPreview(cabinetId)
                .onSuccess { _summaryState.value = _summaryState.value.copy(loading = false, preview = it) }
                .onFailure { _summaryState.value = _summaryState.value.copy(loading = false, error = it.message) }
        }
    }

    /** Accepts the cabinet's meters: each chosen recipient gets meters × rate as a new earning. */
    fun acceptCabinet(cabinetId: String, body: F3AcceptMetersBody, onResult: (Boolean, String?) -> Unit) {
        viewModelScope.launch {
            repository.acceptMeters(cabinetId, body)
                .onSuccess { onResult(true, null) }
                .onFailure { onResult(false, it.message) }
        }
    }
}
