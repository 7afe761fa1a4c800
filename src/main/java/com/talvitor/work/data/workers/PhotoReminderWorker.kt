package com.talvitor.work.data.workers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.shift.dao.ShiftDao
import app.work.repository.SettingsStore
import com.talvitor.work.MainActivity
import java.io.IOException
import java.time.LocalTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import worker.continuation.PhotoReminderContinuation

/**
 * The periodic photo reminder (unique work "photo_reminder_work", scheduled when a shift starts):
 * while a shift runs and is not paused, a notification asks for the photo of the current hour when
 * the server holds none for that hour yet. With no active shift the reminder cancels itself.
 */
class PhotoReminderWorker(
    context: Context,
    params: WorkerParameters,
    private val shifts: SettingsStore,
    private val shiftDao: ShiftDao,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = suspendCoroutineUninterceptedOrReturn { continuation ->
        @Suppress("UNCHECKED_CAST") val caller = continuation as Continuation<Any?>
        if (caller is PhotoReminderContinuation && caller.stateFlags < 0) {
            caller.stateFlags -= Int.MIN_VALUE
            resumed(caller.result)
        } else {
            val frame = PhotoReminderContinuation(this, caller)
            runIn(frame) {
                val shift = shiftDao.findActiveShift()
                if (shift == null) {
                    WorkManager.getInstance(applicationContext).cancelUniqueWork("photo_reminder_work")
                    return@runIn Result.success()
                }
                if (shift.isPaused || shift.isIdle) return@runIn Result.success()
                val hour = "%02d:00".format(LocalTime.now().hour)
                val photos = shifts.getShiftPhotos(shift.id).getOrElse { return@runIn if (it is IOException) Result.retry() else Result.failure() }
                if (photos.none { it.hourLabel == hour }) {
                    frame.lastReminderTime = System.currentTimeMillis()
                    remind(hour)
                }
                Result.success()
            }
        }
    }

    private fun remind(hour: String) {
        val manager = applicationContext.getSystemService(NotificationManager::class.java) ?: return
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Напоминания о фото", NotificationManager.IMPORTANCE_DEFAULT))
        val open = PendingIntent.getActivity(
            applicationContext, 0,
            Intent(applicationContext, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        manager.notify(
            NOTIFICATION_ID,
            Notification.Builder(applicationContext, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_camera)
                .setContentTitle("Пора сделать фото")
                .setContentText("Нет фото смены за $hour")
                .setContentIntent(open)
                .setAutoCancel(true)
                .build(),
        )
    }

    private companion object {
        const val CHANNEL_ID = "photo_reminder"
        const val NOTIFICATION_ID = 3001
    }
}
