package app.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.session.PreferencesStore
import app.shift.dao.PendingActionDao
import app.shift.dao.PhotoDao
import app.shift.dao.ShiftDao
import app.work.repository.ContentLoader
import app.work.repository.PauseRepository
import app.work.repository.SettingsStore
import com.talvitor.work.data.offline.PendingSyncWorker
import com.talvitor.work.data.workers.FcmRegisterWorker
import com.talvitor.work.data.workers.PhotoReminderWorker
import com.talvitor.work.data.workers.PhotoUploadWorker
import com.talvitor.work.data.workers.SyncWorker
import kotlinx.serialization.json.Json

/**
 * One of the five worker slots (index 0 to 4, from ids 0, 9, 21, 27 and 30), one worker class each,
 * in the order of their simple names: 0 FcmRegisterWorker, 1 PendingSyncWorker, 2
 * PhotoReminderWorker, 3 PhotoUploadWorker, 4 SyncWorker. A slot builds its worker with the
 * dependencies it reads through [provider]'s component and returns null for any other class, so
 * WorkManager's delegating factory asks the next slot.
 */
class SwitchingWorkerFactory(val provider: ServiceProvider<*>, val index: Int) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        val c = provider.component
        return when {
            index == 0 && workerClassName == FcmRegisterWorker::class.java.name -> FcmRegisterWorker(appContext, workerParameters)
            index == 1 && workerClassName == PendingSyncWorker::class.java.name -> PendingSyncWorker(
                appContext, workerParameters, c.provider10.get() as PendingActionDao, c.provider8.get() as Json,
                c.provider22.get() as SettingsStore, c.provider68.get() as PauseRepository, c.provider73.get() as ContentLoader,
            )
            index == 2 && workerClassName == PhotoReminderWorker::class.java.name -> PhotoReminderWorker(
                appContext, workerParameters, c.provider22.get() as SettingsStore, c.provider23.get() as ShiftDao,
            )
            index == 3 && workerClassName == PhotoUploadWorker::class.java.name -> PhotoUploadWorker(
                appContext, workerParameters, c.provider24.get() as PhotoDao, c.provider73.get() as ContentLoader, c.provider5.get() as PreferencesStore,
            )
            index == 4 && workerClassName == SyncWorker::class.java.name -> SyncWorker(
                appContext, workerParameters, c.provider22.get() as SettingsStore, c.provider23.get() as ShiftDao,
                c.provider24.get() as PhotoDao, c.provider5.get() as PreferencesStore,
            )
            else -> null
        }
    }
}
