/*
 * A session state carrying a failure message, printed as Failed(message=...).
 */
package app.analytics.ui

data class FailureInfo(val message: String) : SessionState {
    override fun toString(): String = "Failed(message=$message)"
}
