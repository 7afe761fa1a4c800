package com.talvitor.work.presentation.screens.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.SessionPrefs
import app.wallet.ui.ConfirmPayoutCoroutine
import app.wallet.ui.EarningLabels
import app.wallet.ui.EarningsFetchCoroutine
import app.wallet.ui.F3AcceptPreviewUiState
import app.wallet.ui.F3BalanceUiState
import app.wallet.ui.F3EarningsUiState
import app.wallet.ui.FetchStatusSuspend
import app.wallet.ui.HourRatesLoadCoroutine
import app.wallet.ui.HourRatesUiState
import app.wallet.ui.ListLoadCoroutine
import app.wallet.ui.LoadDayFormatCoroutine
import app.wallet.ui.LoadForecastJob
import app.wallet.ui.LoadUsersCoroutine
import app.wallet.ui.LoadWalletF3Job
import app.wallet.ui.PayoutsUiState
import app.wallet.ui.RecomputeEarnings
import app.work.repository.CuratorRepository2
import app.work.repository.WalletStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class WalletF3ViewModel @Inject constructor(
    private val repository: WalletStore,
    private val curatorRepository: CuratorRepository2,  // Для загрузки кураторов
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
    
    private val _walletState = MutableStateFlow(F3EarningsUiState())
    val walletStateFlow = _walletState.asStateFlow()
    
    private val _summaryState = MutableStateFlow(F3AcceptPreviewUiState())
    val summaryStateFlow = _summaryState.asStateFlow()
    
    private val _historyState = MutableStateFlow(PayoutsUiState())
    val historyStateFlow = _historyState.asStateFlow()
    
    private val _settingsState = MutableStateFlow(F3BalanceUiState())
    val settingsStateFlow = _settingsState.asStateFlow()
    
    private val _curators = MutableStateFlow<List<F1CuratorsPickCuratorEntityUiModel>>(emptyList())
    val curatorsFlow = _curators.asStateFlow()
    
    private val _loadState = MutableStateFlow(HourRatesUiState())
    val loadStateFlow = _loadState.asStateFlow()
    
    // Loads a page of wallet earnings
    fun loadWallet(page: Int, pageSize: Int) {
        viewModelScope.launch(block = EarningsFetchCoroutine(this, page, pageSize, null))
    }
    
    fun refresh() {
        val cur = _walletState.value
        // Without a loaded userId there is nothing to recompute, so no coroutine is launched.
        val uid = cur.userId ?: return
        viewModelScope.launch(block = RecomputeEarnings(this, uid, cur, null))
    }
    
    fun reload() {
        viewModelScope.launch(block = LoadWalletF3Job(this, null))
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
        viewModelScope.launch(block = ListLoadCoroutine(this, uid, null))
    }
    
    fun applyFilter(onResult: (Boolean, String?, String?) -> Unit) {
        val cur = _walletState.value
        // When userId is null, onResult is never called.
        val uid = cur.userId ?: return
        viewModelScope.launch(block = HourRatesLoadCoroutine(this, uid, cur, onResult, null))
    }
    
    // Fetches records for the given work date
    fun fetchByWorkDate(workDate: String, note: String?) {
        // The stub label is read before the userId check and is passed along unchanged.
        val stub = EarningLabels.stubLabel29
        val uid = _walletState.value.userId ?: return
        viewModelScope.launch(block = LoadDayFormatCoroutine(this, uid, workDate, note, stub, null))
    }
    
    // Runs the action unless a payout operation is already in progress
    fun runIfNotLoading(source: String, onResult: (Boolean, String?) -> Unit, action: suspend () -> Unit) {
        // When a payout operation is busy, the call is dropped and onResult is never invoked.
        // Callers must not wait on it.
        if (_historyState.value.busy) return
        viewModelScope.launch(block = ConfirmPayoutCoroutine(this, action, source, onResult, null))
    }
    
    fun fetchStatus(id: String, onResult: (Boolean, String?) -> Unit) {
        // The id also serves as the source tag for runIfNotLoading.
        runIfNotLoading(id, onResult, FetchStatusSuspend(this, id, null))
    }
    
    // Skipped while a request of the earnings state is still pending
    fun loadForecast(onResult: (String?) -> Unit, value: String) {
        // Skipped while pendingAction is set. In that case onResult is not called.
        if (_walletState.value.pendingAction != null) return
        viewModelScope.launch(block = LoadForecastJob(this, value, onResult, null))
    }
}
