package events

/** A one-off event a screen shows; each kind carries the message it shows (UiHelpersKt.kt's messageOrNull). */
sealed interface UiEvent

data class MessageEvent(val message: String) : UiEvent

data class ErrorEvent(val message: String) : UiEvent

data class InfoEvent(val message: String) : UiEvent

data class WarningEvent(val message: String) : UiEvent

data class SuccessEvent(val message: String) : UiEvent

/** A move to another screen, with the message shown on the way (null for none). */
data class NavigateEvent(val message: String?) : UiEvent
