package com.talvitor.work.data.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.work.repository.PushRepository
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.talvitor.work.TalvitorWorkApp

/**
 * Receives push messages and new push tokens. A message shows a notification; tapping it opens
 * MainActivity with the message's "type" and "route" extras, from which MainActivity.handleIntent
 * picks the screen.
 */
class PushMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        val app = application as TalvitorWorkApp
        val push = app.component.provider46.get() as PushRepository
        push.saveToken(token)
        // Signed in: the server gets the new token now; otherwise after the next sign-in.
        if (!app.prefsManager.getToken().isNullOrBlank()) push.scheduleRegister()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val title = message.notification?.title ?: data["title"] ?: return
        val body = message.notification?.body ?: data["body"]
        showNotification(this, title, body, data["type"], data["route"])
    }

    companion object {
        const val CHANNEL_ID: String = "talvitor_push"

        /** Shows one notification whose tap opens the app with [type] and [route] as extras. */
        fun showNotification(context: Context, title: String, body: String?, type: String?, route: String?) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Уведомления", NotificationManager.IMPORTANCE_HIGH))
            val intent = (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent())
                .setPackage(context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("type", type)
                .putExtra("route", route)
            val id = System.currentTimeMillis().toInt()
            val pending = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pending)
                .build()
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) manager.notify(id, notification)
        }
    }
}
