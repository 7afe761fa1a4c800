/*
 * Carries the message of a success event; toString prints it as Success(message=...).
 */
package app.ui.screens

internal data class SuccessResult(val message: String) {
    override fun toString(): String = "Success(message=$message)"
}
