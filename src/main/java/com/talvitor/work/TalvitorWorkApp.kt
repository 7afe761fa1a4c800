package com.talvitor.work

import android.app.Application
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkerFactory
import app.di.ApplicationComponentImpl
import app.di.ImageLoaderFactory
import app.di.AuthTokenPrefetch
import app.session.PreferencesStore
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The application. It owns the application component, gives WorkManager the worker factory slots
 * and gives Coil the image caches.
 */
class TalvitorWorkApp : Application(), GeneratedComponentManager<Any>, Configuration.Provider, coil.ImageLoaderFactory {

    /**
     * Created on first use: content providers (WorkManager's initializer) can ask for it before
     * onCreate runs. Building it resolves no binding; every provider is lazy.
     */
    val component: ApplicationComponentImpl by lazy { ApplicationComponentImpl(ApplicationContextModule(this)) }

    // The shared preferences store (id 5), read by MainActivity and AuthTokenPrefetch.
    val prefsManager: PreferencesStore get() = component.provider5.get() as PreferencesStore

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        super.onCreate()
        // Reads the stored token and theme mode off the main thread; failures are ignored there.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { with(AuthTokenPrefetch(this@TalvitorWorkApp)) { prefetch() } }
    }

    /** The five worker slots (ids 0, 9, 21, 27, 30), tried in turn for each worker class. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(DelegatingWorkerFactory().apply {
                for (slot in listOf(component.provider0, component.provider9, component.provider21, component.provider27, component.provider30)) {
                    addFactory(slot.get() as WorkerFactory)
                }
            })
            .build()

    override fun newImageLoader(): ImageLoader = ImageLoader.Builder(this)
        .memoryCache { ImageLoaderFactory(this, 0)() as MemoryCache }
        .diskCache { ImageLoaderFactory(this, 1)() as DiskCache }
        .build()
}
