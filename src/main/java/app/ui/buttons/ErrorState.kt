/*
 * An OtkState variant that carries an error message and prints itself as Error(message=...).
 */
package app.ui.buttons

data class ErrorState(val message: String) : OtkState() {
    override fun toString(): String = "Error(message=$message)"
}
