/*
 * Shared no-op (Boolean) -> Unit that discards its argument.
 */
package app.foreman.ui

internal object IgnoreBooleanLambda : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
