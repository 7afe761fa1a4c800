package app.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.shift.dao.PendingActionDao
import app.work.repository.ContentLoader
import app.work.repository.PauseRepository
import app.work.repository.SettingsStore
import com.talvitor.work.data.offline.PendingSyncWorker
import kotlinx.serialization.json.Json

/**
 * One of the five worker slots (index 0 to 4, from ids 0, 9, 21, 27 and 30). A slot builds its
 * worker with the dependencies it reads through [provider]'s component. Slot 1 builds
 * PendingSyncWorker; the classes of the other slots' workers are not in the build yet, so they
 * return null, and WorkManager then falls back to its default factory.
 */
class SwitchingWorkerFactory(val provider: ServiceProvider<*>, val index: Int) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        val c = provider.component
        return when {
            index == 1 && workerClassName == PendingSyncWorker::class.java.name -> PendingSyncWorker(
                appContext, workerParameters, c.provider10.get() as PendingActionDao, c.provider8.get() as Json,
                c.provider22.get() as SettingsStore, c.provider68.get() as PauseRepository, c.provider73.get() as ContentLoader,
            )
            else -> null
        }
    }
}
