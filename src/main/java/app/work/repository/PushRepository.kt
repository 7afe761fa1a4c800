package app.work.repository

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.util.Log
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.remote.dto.RegisterFcmTokenRequest
import com.talvitor.work.data.remote.api.PushApi
import com.talvitor.work.data.workers.FcmRegisterWorker

/**
 * The device's push (FCM) token and its registration on the server. The token the push client
 * hands to the messaging service is kept in the "fcm_prefs" file; after sign-in
 * [scheduleRegister] has FcmRegisterWorker send it, and at sign-out [unregister] removes it while
 * the session's token is still valid.
 */
class PushRepository(private val api: PushApi, private val context: Context) {

    private val prefs get() = context.getSharedPreferences("fcm_prefs", Context.MODE_PRIVATE)

    /** The last token the push client gave, or null before the first one. */
    fun savedToken(): String? = prefs.getString("fcm_token", null)

    fun saveToken(token: String) {
        prefs.edit().putString("fcm_token", token).apply()
    }

    /** Enqueues the registration of the saved token (one at a time; a failed call is retried with backoff). */
    fun scheduleRegister() {
        val request = OneTimeWorkRequestBuilder<FcmRegisterWorker>().build()
        WorkManager.getInstance(context).enqueueUniqueWork("fcm_register", ExistingWorkPolicy.REPLACE, request)
    }

    /** Sends [token] to the server for the signed-in user (the bearer token comes from the interceptor). */
    suspend fun register(token: String): Result<Unit> = try {
        val response = api.registerFcmToken(RegisterFcmTokenRequest(token, deviceId()))
        if (response.isSuccessful) Result.success(Unit) else Result.failure(Exception("code ${response.code()}"))
    } catch (e: Exception) {
        Log.e("PushRepository", "register", e)
        Result.failure(e)
    }

    /** Removes the saved token from the server; [bearer] is "Bearer <session token>" of the user signing out. */
    suspend fun unregister(bearer: String): Result<Unit> {
        val token = savedToken() ?: return Result.success(Unit)
        return try {
            val response = api.unregisterFcmToken(token, bearer)
            if (response.isSuccessful) Result.success(Unit) else Result.failure(Exception("code ${response.code()}"))
        } catch (e: Exception) {
            Log.e("PushRepository", "unregister", e)
            Result.failure(e)
        }
    }

    @SuppressLint("HardwareIds")
    private fun deviceId(): String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
