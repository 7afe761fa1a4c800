package com.talvitor.work.presentation.screens.auth.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.PreferencesStore
import app.session.TokenManager
import app.work.repository.AuthRepository2
import app.work.repository.AuthSession
import app.work.repository.ObjectSyncService
import app.work.repository.SessionStore
import com.talvitor.work.data.models.SavedAccount
import com.talvitor.work.presentation.screens.terms.TermsViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.work.repository.AuthRepository
import app.accounts.YandexAuthResultHandler
import com.yandex.authsdk.YandexAuthResult
import dagger.Lazy
import utils.PresentationUtils

/**
 * State of the login-and-password screen (password_login) with the account picker. A successful
 * sign-in sends the route to open on [navigationEvents]: the role choice when the server gave no
 * known role, the terms while this user has not accepted them, else the home of the user's role.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    val authRepository: AuthRepository2,
    val sessionStore: SessionStore,
    val preferences: PreferencesStore,
    val phoneRepositoryLazy: Lazy<AuthRepository>,
    val tokenManager: TokenManager,
) : ViewModel() {

    /** Signs in by the phone alone (PhoneCheckCoroutine). */
    val phoneRepository: AuthRepository get() = phoneRepositoryLazy.get()

    /** The user's own record on the server; the session store is that service (ServiceCallCoroutine). */
    internal val objectSync: ObjectSyncService get() = sessionStore as ObjectSyncService

    private val _login = MutableStateFlow(preferences.prefs.getString(preferences.keyLogin, "") ?: "")
    val login: StateFlow<String> = _login.asStateFlow()

    private val _password = MutableStateFlow("")
    val password: StateFlow<String> = _password.asStateFlow()

    /** True while a sign-in request runs; the screen disables its inputs then. */
    val loading = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> get() = loading

    /** The message of the last failed sign-in, cleared by typing. */
    val error = MutableStateFlow<String?>(null)
    val errorText: StateFlow<String?> get() = error
    val loginError: StateFlow<Boolean> = error.map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // The names the login pieces of app.accounts use for the same flows.
    val loginInput: MutableStateFlow<String> get() = _login
    val errorMessage: MutableStateFlow<String?> get() = error

    private val _savedAccounts = MutableStateFlow(preferences.getAccounts())
    val savedAccounts: StateFlow<List<SavedAccount>> = _savedAccounts.asStateFlow()
    val hasSavedAccounts: StateFlow<Boolean> = _savedAccounts.map { it.isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, _savedAccounts.value.isNotEmpty())

    private val _navigationEvents = Channel<String>(Channel.BUFFERED)
    val navigationEvents: Flow<String> = _navigationEvents.receiveAsFlow()

    fun onLoginChanged(value: String) {
        _login.value = value
        error.value = null
    }

    fun onPasswordChanged(value: String) {
        _password.value = value
        error.value = null
    }

    /** A remembered account fills the login; its password still has to be typed. */
    fun selectAccount(account: SavedAccount) {
        _login.value = account.login
        _password.value = ""
        error.value = null
    }

    fun removeAccount(account: SavedAccount) {
        preferences.removeAccount(account.login)
        _savedAccounts.value = preferences.getAccounts()
    }

    /** Another account: the form starts empty. */
    fun addAccount() {
        _login.value = ""
        _password.value = ""
        error.value = null
    }

    /** Signs in with the typed login and password; ignored while a request runs or a field is blank. */
    fun login() {
        val login = _login.value.trim()
        val password = _password.value
        if (loading.value || login.isBlank() || password.isBlank()) return
        authenticate({ authRepository.login(login, password) }, login, "Ошибка входа")
    }

    fun submit() = login()

    /** The result of the Yandex sign-in the screen launched: signs in with its token. */
    fun handleYandexResult(result: YandexAuthResult) = YandexAuthResultHandler(this)(result)

    /** Runs one sign-in [block]; on success remembers [login] and opens the next screen. */
    fun authenticate(block: suspend () -> Result<AuthSession>, login: String, fallbackMessage: String) {
        loading.value = true
        error.value = null
        viewModelScope.launch {
            try {
                block()
                    .onSuccess { completeLogin(login, it) }
                    .onFailure { error.value = it.message ?: fallbackMessage }
            } finally {
                loading.value = false
            }
        }
    }

    /** Remembers the login for the next start and sends the route of the next screen. */
    suspend fun completeLogin(login: String, session: AuthSession) {
        preferences.prefs.edit()
            .putString(preferences.keyLogin, login)
            .putBoolean(preferences.keyRemembered, true)
            .apply()
        _password.value = ""
        _savedAccounts.value = preferences.getAccounts()
        val termsAccepted = preferences.prefs.getBoolean(TermsViewModel.TERMS_ACCEPTED_KEY + session.accountId, false)
        val route = when {
            session.requiresSetup -> "role_select"
            !termsAccepted -> "terms"
            else -> PresentationUtils.routeForRole(session.user.role?.name)
        }
        _navigationEvents.send(route)
    }
}
