package app.ui.buttons

import app.di.ApplicationComponentImpl
import app.di.networkMonitorProvider
import app.di.pendingActionRepositoryProvider
import app.network.NetworkMonitor
import app.sync.PendingActionRepository

/** The application's connectivity monitor, as the smart reply host reads it from the singleton component. */
fun SingletonEntryPoint.networkMonitor(): NetworkMonitor =
    (this as ApplicationComponentImpl).networkMonitorProvider.get() as NetworkMonitor

/** The queue of actions waiting to be sent while offline. */
fun SingletonEntryPoint.offlineQueue(): PendingActionRepository =
    (this as ApplicationComponentImpl).pendingActionRepositoryProvider.get() as PendingActionRepository
