package app.work.repository

import android.content.Context
import app.remote.dto.ForgotPasswordRequest
import app.remote.dto.LoginRequest
import app.remote.dto.LoginResponse
import app.remote.dto.LoginUser
import app.remote.dto.ResetPasswordRequest
import app.remote.dto.SignUpRequest
import app.remote.dto.StatusResponse
import app.session.PreferencesStore
import app.session.SessionPrefs
import app.session.SessionSnapshot
import app.session.TokenManager
import com.talvitor.work.data.models.SavedAccount
import com.talvitor.work.data.models.User
import com.talvitor.work.data.models.UserRole
import com.talvitor.work.data.remote.api.AuthApi
import com.talvitor.work.data.remote.api.UserApi
import com.talvitor.work.data.remote.dto.auth.OtpSendRequest
import com.talvitor.work.data.remote.dto.auth.OtpSendResponse
import com.talvitor.work.data.remote.dto.auth.OtpVerifyRequest
import com.talvitor.work.data.remote.dto.auth.OtpVerifyResponse
import com.talvitor.work.data.remote.dto.auth.RegisterResponse
import com.talvitor.work.data.remote.dto.auth.YandexTokenRequest
import com.talvitor.work.data.remote.error.ApiError
import java.util.Locale
import kotlinx.serialization.json.Json
import retrofit2.Response

/**
 * Sign-in, sign-up, SMS codes and password reset against the auth/ paths, and the session they
 * leave in [preferences]: the token, the signed-in user, the remembered account for the login
 * screen and the active role in [sessionPrefs]. ViewModelFactory knows it as AuthRepository2.
 *
 * Every call returns a Result: an HTTP error becomes a failure whose message is the server's
 * "detail" text, and a network error a failure with the exception.
 */
class AuthRepository(
    val api: AuthApi,
    val userApi: UserApi,
    val tokenManager: TokenManager,
    val preferences: PreferencesStore,
    val sessionPrefs: SessionPrefs,
    // DI passes two more dependencies here (a DAO and the push repository, the latter lazily);
    // nothing in sign-in reads them.
    private val localStore: Any?,
    val context: Context,
    private val pushRepository: dagger.Lazy<*>,
) {
    /** The values the session keeps on the device, by key (ReadValueCall). */
    fun remoteTag(): StoredTag = StoredTag(preferences)

    /** Removes the session's tokens from the device only; the server is not told (ExpectedStateUpdater). */
    fun removeLocalTokens() {
        tokenManager.clearToken()
    }

    /**
     * Keeps how far the device's clock is from the server's (the Date header of the user request), in
     * milliseconds, under "clock_skew_ms" (SyncContinuation); nothing is kept when the session changed.
     */
    suspend fun syncDeviceClockSkew(request: SessionSnapshot) {
        val response = userApi.getMe()
        val serverTime = response.headers().getDate("Date") ?: return
        if (tokenManager.currentSnapshot().revision != request.revision) return
        preferences.prefs.edit().putLong("clock_skew_ms", serverTime.time - System.currentTimeMillis()).apply()
    }

    // Steps of the sign-in (their frames: MResumeState, SixArgResumeState).
    /** The signed-in user again, for the session being refreshed. */
    @JvmName("\$refresh")
    suspend fun refreshSession(session: SessionSnapshot?, reason: String?): Result<User> = getUser()

    /** Signs in with login and password; the other values of the step are not sent. */
    @JvmName("\$login")
    suspend fun loginStep(login: String?, password: String?, deviceId: String?, role: String?, phone: String?, code: String?): Result<AuthSession> =
        login(login.orEmpty(), password.orEmpty())


    /** Signs in with a login (phone, username or e-mail) and password and stores the session. */
    suspend fun login(login: String, password: String): Result<AuthSession> =
        call { api.login(LoginRequest(login, password)) }.map { saveSession(it.token, it.user, login) }

    /** Signs in with the phone alone: no password is sent. */
    suspend fun check(phone: String): Result<AuthSession> = login(phone, "")

    /** Signs in with a Yandex OAuth token and stores the session. */
    suspend fun loginWithYandex(yandexToken: String): Result<AuthSession> =
        call { api.loginWithYandex(YandexTokenRequest(yandexToken)) }
            .map { saveSession(it.token, it.user, it.user.phone) }

    /** Asks the server to send an SMS code to [phone]. */
    suspend fun sendOtp(phone: String): Result<OtpSendResponse> =
        call { api.sendOtp(OtpSendRequest(phone)) }

    /** Checks the SMS code; a right code signs in and stores the session. */
    suspend fun verifyOtp(phone: String, code: String): Result<OtpVerifyResponse> =
        call { api.verifyOtp(OtpVerifyRequest(phone, code)) }
            .onSuccess {
                saveSession(it.token, it.user, it.user.phone)
                it.refreshToken?.let { refresh -> preferences.saveRefreshToken(refresh) }
            }

    /**
     * Creates an account. [login] is the normalized phone and [role] the wire name of the chosen
     * role. The new account is not signed in: the user goes back to the login screen.
     */
    suspend fun register(
        login: String,
        password: String,
        firstName: String,
        lastName: String,
        role: String,
        city: String?,
    ): Result<RegisterResponse> =
        call { api.register(SignUpRequest(login, password, firstName, lastName, listOf(role))) }

    /** Sends the SMS code that resetPassword needs. */
    suspend fun sendResetCode(phone: String): Result<OtpSendResponse> =
        call { api.sendResetCode(ForgotPasswordRequest(phone)) }

    suspend fun resetPassword(phone: String, code: String, newPassword: String): Result<StatusResponse> =
        call { api.resetPassword(ResetPasswordRequest(phone, code, newPassword)) }

    /** The signed-in user as the server has it now (user/me); the stored copy is left as it is. */
    suspend fun getUser(): Result<User> =
        call { userApi.getMe() }

    fun isLoggedIn(): Boolean = tokenManager.isLoggedIn()

    /**
     * Ends the session on the server (a failure there is only logged) and forgets the token, the
     * user and the active role here. The remembered accounts stay. A failure here is the result's.
     */
    suspend fun logout(): Result<Unit> = runCatching {
        val token = preferences.getToken()
        if (token != null) {
            runCatching { (pushRepository.get() as PushRepository).unregister("Bearer $token") }
            try {
                ServerLogout(this).logout("Bearer $token")
            } catch (e: Exception) {
                LogoutStepLogger.instance()
            }
        }
        clearToken()
        sessionPrefs.clearActiveRole()
    }

    fun clearToken() {
        preferences.clearSession()
    }

    /**
     * Stores the token and the user after a sign-in and remembers the account for the login
     * screen's picker. saveToken is called once, so the session revision grows by exactly one.
     */
    private suspend fun saveSession(token: String, loginUser: LoginUser, login: String): AuthSession {
        val user = loginUser.toUser()
        preferences.saveUser(user)
        preferences.saveToken(token)
        preferences.markLoggedIn()
        (pushRepository.get() as PushRepository).scheduleRegister()
        val name = user.fullName ?: listOfNotNull(user.lastName, user.firstName).joinToString(" ")
        preferences.saveAccount(SavedAccount(login.trim(), name, loginUser.phone, loginUser.role))
        user.role?.let { sessionPrefs.writeActiveRole(it) }
        return AuthSession(user.id, token, user)
    }

    private fun LoginUser.toUser(): User = User(
        id = id,
        phone = phone,
        fullName = fullName,
        firstName = firstName,
        lastName = lastName,
        // An unknown wire name leaves the role empty, so the user is sent to choose one.
        role = runCatching { UserRole.valueOf(role.uppercase(Locale.ROOT)) }.getOrNull(),
        foremanId = foremanId,
    )

    private suspend fun <T : Any> call(request: suspend () -> Response<T>): Result<T> = try {
        val response = request()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            Result.success(body)
        } else {
            Result.failure(Exception(errorMessage(response)))
        }
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    /** The server's "detail" text, else "HTTP <code>". */
    private fun errorMessage(response: Response<*>): String {
        val text = try { response.errorBody()?.string() } catch (e: Exception) { null }
        val detail = text?.let { runCatching { errorJson.decodeFromString(ApiError.serializer(), it).detail }.getOrNull() }
        return detail ?: "HTTP ${response.code()}"
    }

    private companion object {
        val errorJson = Json { ignoreUnknownKeys = true }
    }
}
