/*
 * Carries why an ask failed as an error status, read by ChatEntry.error.
 */
package app.analytics.ui

data class AskFailedState(override val message: String) : AskStatus.Error {
    override fun toString(): String = "Failed(message=$message)"
}
