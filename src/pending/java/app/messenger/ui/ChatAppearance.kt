package app.messenger.ui

/**
 * Chat display settings held as one immutable value; change a single setting with copy().
 */
data class ChatAppearance(
    val background: ChatBackgroundOption,
    val textSize: ChatTextSize,
    val enterToSend: Boolean,
    val mediaAutoload: MediaAutoloadOption,
)
