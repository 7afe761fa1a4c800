/*
 * A shared callback that takes no arguments and does nothing when invoked.
 */
package app.ui.buttons

object NoOpLambda : () -> Unit {
    override fun invoke() {}
}
