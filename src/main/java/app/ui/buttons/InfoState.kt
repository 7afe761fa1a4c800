/*
 * Holds an informational message as a StatusMessage subtype.
 */
package app.ui.buttons

data class InfoState(
    val message: String
) : StatusMessage() {
    /**
     * It prints as Info(message=...) instead of the data-class default InfoState(...).
     */
    override fun toString(): String = "Info(message=$message)"
}
