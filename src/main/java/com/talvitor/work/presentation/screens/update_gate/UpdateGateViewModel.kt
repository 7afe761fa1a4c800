package com.talvitor.work.presentation.screens.update_gate

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.PreferencesStore
import app.update.gate.UpdateGateState
import app.update.gate.consentCheckCoroutine
import app.update.gate.signConsentCoroutine
import app.work.repository.UpdateRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class UpdateGateViewModel @Inject constructor(
    internal val repository: UpdateRepository,
    internal val prefsManager: PreferencesStore
) : ViewModel() {

    /**
     * Initial state is the default UpdateGateState. Only this class can write it; observers get
     * the read-only stateFlow.
     */
    private val _state = MutableStateFlow(UpdateGateState())
    val stateFlow = _state.asStateFlow()

    private var updateJob: Job? = null

    /** The state under the name the check and the signing write it through. */
    internal val state: MutableStateFlow<UpdateGateState> get() = _state

    /**
     * Checks which catalog items are still unsigned for [currentVersion] (ConsentCheckCoroutine);
     * a newer check replaces a running one.
     */
    fun check(currentVersion: String) {
        updateJob?.cancel()
        val requestVersion = prefsManager.storedVersion()
        updateJob = viewModelScope.launch { consentCheckCoroutine(this@UpdateGateViewModel, requestVersion, currentVersion) }
    }

    /** Ticks or clears one item of the list. */
    fun toggleItem(id: String, checked: Boolean) {
        _state.update { it.copy(checks = it.checks + (id to checked)) }
    }

    /** "Назад": the gate closes. */
    fun dismiss() {
        _state.update { it.copy(shouldShowGate = false) }
    }

    /**
     * Signs the checked items (SignConsentCoroutine) with this device and build; once the server
     * allows the download, the APK's address opens in the browser.
     */
    fun sign(context: Context) {
        val current = _state.value
        val policy = current.policy ?: return
        _state.update { it.copy(submitting = true, error = null) }
        val deviceInfo = "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}"
        val versionCode = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt()
        val requestVersion = prefsManager.storedVersion()
        val appContext = context.applicationContext
        updateJob = viewModelScope.launch {
            signConsentCoroutine(this@UpdateGateViewModel, current, policy, deviceInfo, versionCode, requestVersion) { url ->
                appContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
