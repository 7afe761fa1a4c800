package app.photos

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.talvitor.work.data.workers.PhotoUploadWorker

/**
 * Starts PhotoUploadWorker for the photos still waiting to be sent. KEEP leaves a run already
 * queued or running in place; the work runs only while a network is connected.
 */
object PhotoUploadScheduler {
    fun schedule(context: Context) {
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "photo_upload",
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequestBuilder<PhotoUploadWorker>()
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build(),
                    )
                    .build(),
            )
    }
}
