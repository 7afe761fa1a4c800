/*
 * Accepts a string and discards it, doing nothing.
 */
package app.ui.lists2

object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
