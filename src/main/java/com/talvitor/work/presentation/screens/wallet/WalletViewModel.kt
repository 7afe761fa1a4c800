package com.talvitor.work.presentation.screens.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.PreferencesStore
import app.session.SessionPrefs
import app.wallet.ui.AccrualUiState
import app.wallet.ui.CuratorActsUiState
import app.wallet.ui.WalletLoadCoroutine2
import app.wallet.ui.WalletPageLoadSuspend
import app.wallet.ui.WalletTxList
import app.wallet.ui.WithdrawSubmit
import app.wallet.ui.loadActs
import app.work.repository.WalletRepository
import com.talvitor.work.data.models.WalletDto
import com.talvitor.work.data.models.WalletTransactionDto
import com.talvitor.work.data.models.UserRole
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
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
    
    private val _walletState = MutableStateFlow(WalletTxList())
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
            viewModelScope.launch { loadWallet(onEvent) }
        }
    }
    
    fun refresh() {
        viewModelScope.launch { loadWallet {} }
    }
    
    fun loadPage(tab: Int, status: Int) {
        viewModelScope.launch { loadActs(this@WalletViewModel, tab, status) }
    }
    
    fun refreshTransactions() {
        viewModelScope.launch { _walletState.value = _walletState.value.copy(transactions = (WalletPageLoadSuspend() as Result<*>).getOrNull() as? List<WalletTransactionDto> ?: _walletState.value.transactions) }
    }
    
    private var started = false

    /** The signed-in user, sent as the account of a withdrawal. */
    val userId: String = prefsManager.currentUserId().orEmpty()

    /** Set while a withdrawal request runs, so a second tap sends nothing. */
    var withdrawInFlight = false

    suspend fun withdraw(amount: Double, account: String, callback: (Boolean, String?) -> Unit) =
        WithdrawSubmit(this, this, amount, account, callback)

    /** Loads the balance and the movements; a failure is kept in the state and passed to [onEvent]. */
    private suspend fun loadWallet(onEvent: (String) -> Unit) {
        _walletState.value = _walletState.value.copy(isLoading = true, error = null)
        val wallet = WalletLoadCoroutine2(this)
        val page = (WalletPageLoadSuspend() as Result<*>).getOrNull() as? List<WalletTransactionDto>
        val error = wallet.exceptionOrNull()?.message
        _walletState.value = _walletState.value.copy(isLoading = false, error = error, wallet = wallet.getOrNull() as WalletDto? ?: _walletState.value.wallet, transactions = page ?: _walletState.value.transactions)
        error?.let(onEvent)
    }
    
    companion object {
        fun exportDocument(model: WalletViewModel, docId: String, share: Boolean, onComplete: (Boolean, String?) -> Unit) {
            // Always requests the "docx" format. It runs in the model's scope, so it is cancelled
            // when that ViewModel is cleared.
//PENDING             model.viewModelScope.launch(block = RequestWalletAction(share, model, docId, "docx", onComplete, null))
        }
    }
}
