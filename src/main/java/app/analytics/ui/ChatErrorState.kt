/*
 * Chat failure state with a message, printed as Error(message=...).
 */
package app.analytics.ui

data class ChatErrorState(val message: String) : ChatState {
    override fun toString(): String = "Error(message=$message)"
}
