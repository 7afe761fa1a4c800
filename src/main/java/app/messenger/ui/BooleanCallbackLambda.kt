/*
 * Wraps a Boolean callback as a no-argument action: an argument of zero calls it with false, any
 * other value with true.
 */
package app.messenger.ui

internal class BooleanCallbackLambda(private val argument: Int, private val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        when (argument) {
            0 -> callback(false)
            else -> callback(true)
        }
    }
}
