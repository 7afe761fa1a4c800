package app.curator.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.talvitor.work.data.offline.PendingSyncWorker

/**
 * The curator drawer's two actions over the device's upload queue: kind 0 sends the queued photos
 * and actions now (the unique "pending_sync" work, once connected); any other kind clears the photo
 * and queue counts shown and the error.
 */
class AppComponentImpl(
    private val context: Context,
    private val photoCountState: MutableState<Int>,
    private val queueState: MutableState<Int>,
    private val errorState: MutableState<String?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            // A run already waiting is kept, so a second tap queues nothing more.
            runCatching {
                WorkManager.getInstance(context).enqueueUniqueWork(
                    "pending_sync",
                    ExistingWorkPolicy.KEEP,
                    OneTimeWorkRequestBuilder<PendingSyncWorker>()
                        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .build(),
                )
            }.onSuccess { errorState.value = null }
                .onFailure { errorState.value = it.message ?: "Не удалось отправить очередь" }
            return
        }
        photoCountState.value = 0
        queueState.value = 0
        errorState.value = null
    }
}
