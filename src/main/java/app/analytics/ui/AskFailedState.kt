package app.analytics.ui

/**
 * Prints as Failed(...), identical in form to FailureInfo output.
 */
data class AskFailedState(val message: String) : AskState {
    override fun toString(): String = "Failed(message=$message)"
}
