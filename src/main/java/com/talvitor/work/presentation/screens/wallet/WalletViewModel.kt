package com.talvitor.work.presentation.screens.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.PreferencesStore
import app.session.SessionPrefs
import app.wallet.ui.AccrualUiState
import app.wallet.ui.CuratorActsUiState
import app.wallet.ui.LoadActsCoroutine
import app.wallet.ui.RatesLoader
import app.wallet.ui.RequestWalletAction
import app.wallet.ui.WalletLoadStep
import app.wallet.ui.WalletUiState
import app.wallet.ui.WithdrawSubmit
import app.wallet.ui.FirstWalletLoadStep
import app.wallet.ui.loadAct
import app.wallet.ui.loadWalletData
import app.wallet.ui.walletActCoroutine
import app.work.repository.WalletRepository
import com.talvitor.work.data.models.RateOverrideDto
import com.talvitor.work.data.models.TaxProfileDto
import com.talvitor.work.data.models.WalletActDto
import com.talvitor.work.data.models.WalletDto
import com.talvitor.work.data.models.WalletRatesResponse
import com.talvitor.work.data.models.WalletTransactionDto
import com.talvitor.work.data.models.UserRole
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class WalletViewModel @Inject constructor(
    val repository: WalletRepository,
    activeRoleManager: SessionPrefs,
    prefsManager: PreferencesStore
) : ViewModel() {
    
    /**
     * The stored role is matched after lowercasing, so "Foreman" and "FOREMAN" both map to
     * FOREMAN. A missing or unrecognised role gives null.
     */
    private val currentRole = prefsManager.role?.lowercase()?.let {
        when (it) {
            "foreman" -> UserRole.FOREMAN
            "curator" -> UserRole.CURATOR
            else -> null
        }
    }
    
    /**
     * A role from roleFlow wins, and a null from it falls back to the stored role. Starting with
     * currentRole means readers see the stored role before the first emission.
     */
    val activeRole: StateFlow<UserRole?> = activeRoleManager.roleFlow
        .map { it ?: currentRole }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            currentRole
        )
    
    private val _walletState = MutableStateFlow(WalletUiState())
    val walletStateFlow = _walletState.asStateFlow()
    
    private val _accrualState = MutableStateFlow(AccrualUiState())
    
    private val _transactionsState = MutableStateFlow(CuratorActsUiState(false, null, 0, 0, emptyList(), null, null))
    internal val transactionsState get() = _transactionsState
    val transactionsStateFlow = _transactionsState.asStateFlow()
    
    fun start(onEvent: (String) -> Unit) {
        // Only the first call launches the job. Later calls are ignored, including their onEvent,
        // so the first callback stays in use.
        if (!started) {
            started = true
            viewModelScope.launch(block = FirstWalletLoadStep(this, null, onEvent, this))
        }
    }
    
    fun refresh() {
        viewModelScope.launch(block = RatesLoader(this, null))
    }
    
    fun loadPage(tab: Int, status: Int) {
        viewModelScope.launch(block = LoadActsCoroutine(this, tab, status, null))
    }
    
    fun refreshTransactions() {
        viewModelScope.launch(block = WalletLoadStep(this, null))
    }
    
    private var started = false

    /** The signed-in user, sent as the account of a withdrawal. */
    val userId: String = prefsManager.currentUserId().orEmpty()

    /** Set while a withdrawal request runs, so a second tap sends nothing. */
    var withdrawInFlight = false

    suspend fun withdraw(amount: Double, account: String, callback: (Boolean, String?) -> Unit) =
        WithdrawSubmit(this, this, amount, account, callback)

    // The state the loading steps of app.wallet.ui write: the wallet screen's (also read as
    // uiState) and the acts' (read as filter by the act actions).
    internal val walletState get() = _walletState
    internal val uiState get() = _walletState
    internal val filter get() = _transactionsState

    /** The act opened from the list of the month's acts, null when none is open. */
    val openedAct = MutableStateFlow<WalletActDto?>(null)

    /** Set while a bonus or penalty is being sent, so a second tap sends nothing. */
    var isSubmitting = false

    /** Loads the wallet again (after the tax profile was saved). */
    fun loadWallet() = refreshTransactions()

    /** Reloads the acts of the month. */
    fun reload(year: Int, month: Int) = loadPage(year, month)

    /** Runs a step (a withdrawal decision) and then loads the wallet again. */
    fun start(step: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch { step(); loadWalletData(this@WalletViewModel, this) }
    }

    /** Runs a withdrawal action; on success loads the wallet again, else shows the error. */
    fun launchAction(action: suspend () -> Result<Any?>) {
        viewModelScope.launch {
            action().onSuccess { loadWalletData(this@WalletViewModel, this) }
                .onFailure { _walletState.value = _walletState.value.copy(error = it.message ?: "Ошибка") }
        }
    }

    // The loads of loadWalletData: each gives its value or throws.
    suspend fun fetchWallet(): WalletDto = repository.loadWallet().getOrThrow()

    /** The movements, newest first. */
    suspend fun fetchTransactions(): List<WalletTransactionDto> = repository.loadPage(1, 100).getOrThrow()

    /** The acts of the current month. */
    suspend fun fetchMonthActs(): List<WalletActDto> {
        val now = java.time.LocalDate.now()
        return repository.getActs(now.year, now.monthValue).getOrThrow()
    }

    /** The withdrawals still waiting for approval. */
    suspend fun fetchPendingWithdrawals(): List<WalletTransactionDto> =
        fetchTransactions().filter { it.type == "withdrawal" && it.isPending }

    suspend fun fetchTaxProfile(): TaxProfileDto = repository.getTaxProfile().getOrThrow()

    /** The accruals (accepted cabinets, approved days). */
    suspend fun fetchAccruals(): List<WalletTransactionDto> = fetchTransactions().filter { it.type == "accrual" }

    /** The team's individual rates per running meter. */
    suspend fun fetchRates(): Result<List<RateOverrideDto>> = repository.getRates(null).map { it.overrides }

    /** The signed-in user's rates: the global one and the individual ones. */
    suspend fun fetchRatesDetails(): Result<WalletRatesResponse> = repository.getRates(userId.ifBlank { null })

    /** Saves the typed global rate per running meter and shows the rates returned. */
    fun onAmountChanged(amount: String) {
        val rate = amount.replace(',', '.').toDoubleOrNull() ?: return
        viewModelScope.launch {
            repository.setRate(null, rate).onSuccess { _walletState.value = _walletState.value.copy(ratesResponse = it, rates = it.overrides) }
                .onFailure { _walletState.value = _walletState.value.copy(error = it.message) }
        }
    }

    /** Gathers [userId]'s act of the month of [state]. */
    suspend fun runUserAction(userId: String, state: CuratorActsUiState, complete: (Boolean, String?) -> Unit) =
        loadAct(this, userId, state, complete)

    /** Runs an act step ([action]) with the act marked busy, then reloads the month of [state]. */
    suspend fun runActAction(id: String, action: suspend () -> Unit, complete: (Boolean, String?) -> Unit, state: CuratorActsUiState) =
        walletActCoroutine(this, id, { runCatching { action() }.map { WalletActDto(id = id) } }, complete, state)

    /** The curator signs the act. */
    suspend fun sendAct(id: String): WalletActDto = repository.signAct(id).getOrThrow()

    /** The signed act is marked paid. */
    suspend fun confirmAct(id: String) = repository.payAct(id).getOrThrow()

    /** A bonus ([isBonus]) or a penalty for [userId]; [onResult] gets null or the error. */
    suspend fun submitAdjustment(userId: String, isBonus: Boolean, amount: Double, reason: String, onResult: (String?) -> Unit) {
        val result = repository.adjust(userId, isBonus, amount, reason.ifBlank { null })
        isSubmitting = false
        onResult(result.exceptionOrNull()?.let { it.message ?: "Ошибка" })
        if (result.isSuccess) refreshTransactions()
    }
    
    companion object {
        fun exportDocument(model: WalletViewModel, docId: String, share: Boolean, onComplete: (Boolean, String?) -> Unit) {
            // Always requests the "docx" format. It runs in the model's scope, so it is cancelled
            // when that ViewModel is cleared.
            model.viewModelScope.launch(block = RequestWalletAction(share, model, docId, "docx", onComplete, null))
        }
    }
}
