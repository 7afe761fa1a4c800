/*
 * Immutable snapshot of voice capture progress, recognised text and error message.
 */
package app.ui.buttons

data class VoiceCaptureState(
    val recording: Boolean = false,
    val transcribing: Boolean = false,
    val transcribedText: String? = null,
    val error: String? = null,
)
