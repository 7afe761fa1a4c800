/*
 * A single shared function object whose invoke does nothing, for places that need a () -> Unit.
 */
package app.update.gate

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
