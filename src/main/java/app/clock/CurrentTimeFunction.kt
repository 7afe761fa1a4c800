/*
 * Supplies the current time in milliseconds; the companion makes the bare type name a wall-clock
 * implementation.
 */
package app.clock

fun interface CurrentTimeFunction : () -> Long {
    override fun invoke(): Long

    companion object CURRENT_TIME_MILLIS: CurrentTimeFunction {
        override fun invoke() = System.currentTimeMillis()
    }
}
