/*
 * SyncState variant holding a message; toString prints it as OfflineQueued(message=...).
 */
package app.screens2

data class OfflineQueuedState(val message: String) : SyncState() {
    override fun toString(): String = "OfflineQueued(message=$message)"
}
