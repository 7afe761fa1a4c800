package app.messenger.ui

/** A thread's failed load: its message, and the retry the error row offers. */
data class ErrorCallback(val message: String? = null, val onRetry: (() -> Unit)? = null)
