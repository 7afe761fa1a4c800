package app.ui.buttons

/** A line the shift control bar shows under its buttons: a [StatusMessage] or an [ErrorMessage]. */
abstract class Message

/**
 * A status line (drawn in the primary colour). [InfoState] is its info-level kind, which carries
 * its own text.
 */
open class StatusMessage() : Message() {
    internal var text: String = ""
        private set

    constructor(message: String) : this() {
        text = message
    }

    override fun toString(): String = "StatusMessage(message=$message)"
}

/** The text of a status line. */
val StatusMessage.message: String
    get() = if (this is InfoState) message else text

/** An error line (drawn in the error colour). */
data class ErrorMessage(val message: String) : Message()

/** The state of a check of the quality department (OTK); [ErrorState] is its failed kind. */
abstract class OtkState

/** A line-less state of the shift bar (its flags); [SingletonFlags] holds the two instances. */
abstract class SortOrderBase : Message()
