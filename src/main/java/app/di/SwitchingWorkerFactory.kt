package app.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

/**
 * One of the five worker slots (index 0 to 4, from ids 0, 9, 21, 27 and 30). A slot builds its
 * worker with the dependencies it reads through [provider]'s component. None of the worker classes
 * is in the build yet, so every slot returns null, and WorkManager then falls back to its default
 * factory.
 */
class SwitchingWorkerFactory(val provider: ServiceProvider<*>, val index: Int) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? = null
}
