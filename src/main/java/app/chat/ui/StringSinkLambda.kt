/*
 * Callback that takes a string and discards it; every variant, including the shared NoOp and
 * Ignore instances, does nothing.
 */
package app.chat.ui

class StringSinkLambda(private val variant: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        when (variant) {
            0 -> { /* no-op */ }
            1 -> { /* ignore */ }
        }
    }

    companion object {
        @JvmField val NoOp = StringSinkLambda(0)
        @JvmField val Ignore = StringSinkLambda(1)
    }
}
