package com.talvitor.work.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.work.repository.PushRepository
import com.talvitor.work.TalvitorWorkApp

/**
 * Sends the saved push token to the server after sign-in (PushRepository.scheduleRegister). No
 * token yet, or no session, is nothing to do; a failed call is retried by WorkManager.
 */
class FcmRegisterWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = b()

    /** The work itself, by the name worker.continuation.FcmRegisterContinuation re-enters it. */
    suspend fun b(): Result {
        val app = applicationContext as TalvitorWorkApp
        if (app.prefsManager.getToken().isNullOrBlank()) return Result.success()
        val push = app.component.provider46.get() as PushRepository
        val fcmToken = push.savedToken() ?: return Result.success()
        return if (push.register(fcmToken).isSuccess) Result.success() else Result.retry()
    }
}
