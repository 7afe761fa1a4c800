/*
 * SyncState variant holding a message; toString prints it as Error(message=...).
 */
package app.screens2

data class ErrorState(val message: String) : SyncState() {
    override fun toString(): String = "Error(message=$message)"
}
