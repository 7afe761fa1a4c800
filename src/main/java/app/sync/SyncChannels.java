/*
 * Holds one process-wide coroutine Mutex, created unlocked, for the sync code to share.
 */
package app.sync;

public abstract class SyncChannels {
    public static final kotlinx.coroutines.sync.Mutex syncChannel = kotlinx.coroutines.sync.MutexKt.Mutex(false);
}
