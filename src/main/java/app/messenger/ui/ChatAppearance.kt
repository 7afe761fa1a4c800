package app.messenger.ui

/**
 * Chat display settings held as one immutable value; change a single setting with copy().
 */
data class ChatAppearance(
    val background: ChatBackgroundOption,
    val textSize: ChatTextSize,
    val enterToSend: Boolean,
    val mediaAutoload: MediaAutoloadOption,
) {
    companion object {
        /** The appearance as the default is written: compactMode is the Enter-to-send switch, autoDownloadPolicy the media autoload. */
        operator fun invoke(background: ChatBackgroundOption, textSize: ChatTextSize, compactMode: Boolean, autoDownloadPolicy: AutoDownloadOption): ChatAppearance =
            ChatAppearance(background = background, textSize = textSize, enterToSend = compactMode, mediaAutoload = autoDownloadPolicy)
    }
}
