package app.session

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvitor.work.data.models.SavedAccount
import com.talvitor.work.data.models.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * The app's own preferences: the session token, the signed-in user, the accounts remembered for the
 * login screen and the small settings screens write directly (theme_mode, app_password_hash, …).
 * Everything lives in one SharedPreferences file, so it survives a restart of the app.
 */
class PreferencesStore(context: Context) {
    /** The session token (AccountChangeCheck). */
    val token: String?
        @JvmName("tokenValue") get() = getToken()

    /** The signed-in user's id (AccountChangeCheck). */
    val id: String? get() = currentUserId()

    /** Keeps the object picked for the shift (LoadObjectsCoroutine), as the sign-out clears it. */
    fun saveSelectedObject(id: String, name: String?) {
        prefs.edit().putString("cur_object_id", id).putString("cur_object_name", name).apply()
    }

    /** Writes the edits made so far to disk before it returns (LogoutAction). */
    fun save() {
        prefs.edit().commit()
    }


    /** Changing this file name loses access to preferences already saved. */
    val prefs: SharedPreferences = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    val gson: Gson = Gson()

    // Keys the login screen writes for the remembered login.
    val keyLogin: String = "saved_login"
    val keyDisplayName: String = "saved_display_name"
    val keyPhone: String = "saved_phone"
    val keyRemembered: String = "remember_login"
    val accountsKey: String = "saved_accounts"
    val nameKey: String = "user_name"
    val fullNameKey: String = "user_full_name"

    // Every PreferencesStore on the same preferences file shares these flows, so a session ended
    // through one instance shows in all of them.
    private val shared: SharedFlows = synchronized(sharedFlows) {
        sharedFlows.getOrPut(prefs) {
            SharedFlows(MutableStateFlow(prefs.getString(KEY_TOKEN, null)), MutableStateFlow(prefs.getBoolean(KEY_SESSION_EXPIRED, false)))
        }
    }

    private val tokenState: MutableStateFlow<String?> get() = shared.token

    /** True once the server refused the stored token; cleared by the next login. */
    val sessionExpired: MutableStateFlow<Boolean> get() = shared.expired

    val booleanFlow: StateFlow<Boolean> get() = sessionExpired

    fun prefs(): SharedPreferences = prefs

    /** The same preferences under the name the installer home's steps call (the property [prefs] holds the JVM name getPrefs). */
    @JvmName("prefsForSteps")
    fun getPrefs(): SharedPreferences = prefs

    fun preferences(): SharedPreferences = prefs

    fun sharedPreferences(): SharedPreferences = prefs

    fun sharedPrefs(): SharedPreferences = prefs

    /** The session token, or null when nobody is signed in. */
    fun tokenFlow(): MutableStateFlow<String?> = tokenState

    fun stringFlow(): StateFlow<String?> = tokenState

    fun getToken(): String? = prefs.getString(KEY_TOKEN, null)

    fun getSessionToken(): String? = getToken()

    fun currentToken(): String? = getToken()

    /** The value the update gate was started for: the session token it runs under. */
    fun storedVersion(): String = tokenState.value.orEmpty()

    fun saveToken(token: String) {
        prefs.edit().putString(KEY_TOKEN, token).putBoolean(KEY_SESSION_EXPIRED, false).apply()
        revisionCounter.incrementAndGet()
        tokenState.value = token
        sessionExpired.value = false
    }

    fun getRefreshToken(): String? = prefs.getString(KEY_REFRESH_TOKEN, null)

    fun saveRefreshToken(token: String?) {
        prefs.edit().putString(KEY_REFRESH_TOKEN, token).apply()
    }

    fun saveUser(user: User) {
        prefs.edit()
            .putString(KEY_CURRENT_USER, json.encodeToString(User.serializer(), user))
            .putString(KEY_USER_ID, user.id)
            .putString(KEY_USER_ROLE, user.role?.name)
            .putString(KEY_USER_PHONE, user.phone)
            .putString(nameKey, user.firstName)
            .putString(fullNameKey, user.fullName)
            .apply()
    }

    /** The stored user, or null when none is stored or the stored text no longer parses. */
    fun getUser(): User? {
        val text = prefs.getString(KEY_CURRENT_USER, null) ?: return null
        return try {
            json.decodeFromString(User.serializer(), text)
        } catch (e: Exception) {
            null
        }
    }

    fun getCurrentUser(): User? = getUser()

    /** The signed-in user's full name as stored at sign-in (the messenger hub's title). */
    fun load(): String? = prefs.getString(fullNameKey, null)

    fun currentUser(): User? = getUser()

    @get:JvmName("user")
    val user: User? get() = getUser()

    fun currentUserId(): String? = prefs.getString(KEY_USER_ID, null)

    fun getUserId(): String? = currentUserId()

    fun storedUserId(): String? = currentUserId()

    /** The role of the stored user as its enum name ("FOREMAN"), or null. */
    fun savedRole(): String? = prefs.getString(KEY_USER_ROLE, null)

    val role: String? get() = savedRole()

    fun markLoggedIn() {
        prefs.edit().putBoolean(KEY_SESSION_EXPIRED, false).apply()
        sessionExpired.value = false
    }

    /** Publishes the stored token again, after a login wrote it. */
    fun refreshSession() {
        tokenState.value = getToken()
    }

    /** Forgets the token and the signed-in user; the remembered accounts stay. */
    fun clearSession() {
        prefs.edit()
            .remove(KEY_TOKEN)
            .remove(KEY_REFRESH_TOKEN)
            .remove(KEY_CURRENT_USER)
            .remove(KEY_USER_ID)
            .remove(KEY_USER_ROLE)
            .remove(KEY_USER_PHONE)
            .apply()
        revisionCounter.incrementAndGet()
        tokenState.value = null
    }

    fun clearRole() {
        prefs.edit().remove(KEY_USER_ROLE).apply()
    }

    /**
     * Ends the session when the server refused [expectedToken], but only while that token is still
     * the stored one: a token saved meanwhile is left alone and [onExpired] is not run.
     */
    fun expireSession(expectedToken: String, onExpired: () -> Unit) {
        synchronized(this) {
            if (currentToken() == expectedToken) {
                onExpired()
                revisionCounter.incrementAndGet()
                prefs.edit()
                    .remove(KEY_TOKEN)
                    .remove(KEY_REFRESH_TOKEN)
                    .remove(KEY_USER_ID)
                    .remove(KEY_USER_ROLE)
                    .remove(KEY_USER_PHONE)
                    .putBoolean(KEY_SESSION_EXPIRED, true)
                    .apply()
                tokenState.value = null
                sessionExpired.value = true
            }
        }
    }

    /** Remembered accounts, newest first. */
    fun getAccounts(): List<SavedAccount> {
        val text = prefs.getString(accountsKey, null) ?: return emptyList()
        return try {
            val type = TypeToken.getParameterized(List::class.java, SavedAccount::class.java).type
            gson.fromJson<List<SavedAccount>>(text, type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /** Puts [account] first, replacing an account with the same login (case and spaces ignored). */
    fun saveAccount(account: SavedAccount) {
        val login = account.login.trim().lowercase(Locale.ROOT)
        val accounts = listOf(account) + getAccounts().filter { it.login.trim().lowercase(Locale.ROOT) != login }
        prefs.edit().putString(accountsKey, gson.toJson(accounts)).apply()
    }

    fun removeAccount(login: String) {
        val key = login.trim().lowercase(Locale.ROOT)
        val accounts = getAccounts().filter { it.login.trim().lowercase(Locale.ROOT) != key }
        prefs.edit().putString(accountsKey, gson.toJson(accounts)).apply()
    }

    /** Ids of the consent items the user has signed. */
    fun signedItemIds(): Set<String> = prefs.getStringSet(KEY_SIGNED_ITEMS, null)?.toSet() ?: emptySet()

    fun setSignedItemIds(ids: Set<String>) {
        prefs.edit().putStringSet(KEY_SIGNED_ITEMS, ids).apply()
    }

    /** The signed-in user's tasks kept for the worker's shift screen (empty without a user). */
    fun tasks(): List<com.talvitor.work.data.models.EngineerTask> {
        val text = currentUserId()?.let { prefs.getString("worker_tasks_$it", null) } ?: return emptyList()
        return runCatching { json.decodeFromString(kotlinx.serialization.builtins.ListSerializer(com.talvitor.work.data.models.EngineerTask.serializer()), text) }.getOrDefault(emptyList())
    }

    fun saveTasks(tasks: List<com.talvitor.work.data.models.EngineerTask>) {
        val userId = currentUserId() ?: return
        prefs.edit().putString("worker_tasks_$userId", json.encodeToString(kotlinx.serialization.builtins.ListSerializer(com.talvitor.work.data.models.EngineerTask.serializer()), tasks)).apply()
    }

    fun storeTasks(tasks: List<com.talvitor.work.data.models.EngineerTask>) = saveTasks(tasks)

    /** Publishes the stored session again (refreshSession). */
    fun refresh() = refreshSession()

    companion object {
        const val PREFS_NAME: String = "talvitor_work_prefs"
        const val KEY_TOKEN: String = "auth_token"
        const val KEY_REFRESH_TOKEN: String = "refresh_token"
        const val KEY_USER_ID: String = "user_id"
        const val KEY_USER_ROLE: String = "user_role"
        const val KEY_USER_PHONE: String = "user_phone"
        const val KEY_CURRENT_USER: String = "current_user"
        const val KEY_SESSION_EXPIRED: String = "session_expired"
        const val KEY_SIGNED_ITEMS: String = "signed_consent_items"

        /** Grows on every change of the session token; a value read earlier tells whether it changed. */
        @JvmField
        val revisionCounter: AtomicLong = AtomicLong()

        private val json = Json { ignoreUnknownKeys = true }

        private val sharedFlows = WeakHashMap<SharedPreferences, SharedFlows>()
    }

    private class SharedFlows(val token: MutableStateFlow<String?>, val expired: MutableStateFlow<Boolean>)
}
