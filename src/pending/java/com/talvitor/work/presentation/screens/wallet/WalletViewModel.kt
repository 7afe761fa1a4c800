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
import app.wallet.ui.WalletLoadCoroutine4
import app.wallet.ui.WalletTxList
import app.wallet.ui.WithdrawalSubmitJob
import app.work.repository.CoordinatorRepository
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
    private val repository: CoordinatorRepository,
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
    
    private val _transactionsState = MutableStateFlow(CuratorActsUiState())
    val transactionsStateFlow = _transactionsState.asStateFlow()
    
    fun start(onEvent: (String) -> Unit) {
        // Only the first call launches the job. Later calls are ignored, including their onEvent,
        // so the first callback stays in use.
        if (!started) {
            started = true
            viewModelScope.launch(block = WithdrawalSubmitJob(this, null, onEvent, this))
        }
    }
    
    fun refresh() {
        viewModelScope.launch(block = RatesLoader(this, null))
    }
    
    fun loadPage(tab: Int, status: Int) {
        viewModelScope.launch(block = LoadActsCoroutine(this, tab, status, null))
    }
    
    fun refreshTransactions() {
        viewModelScope.launch(block = WalletLoadCoroutine4(this, null))
    }
    
    private var started = false
    
    companion object {
        fun exportDocument(model: WalletViewModel, docId: String, share: Boolean, onComplete: (Boolean, String?) -> Unit) {
            // Always requests the "docx" format. It runs in the model's scope, so it is cancelled
            // when that ViewModel is cleared.
            model.viewModelScope.launch(block = RequestWalletAction(share, model, docId, "docx", onComplete, null))
        }
    }
}
