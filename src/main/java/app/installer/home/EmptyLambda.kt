/*
 * A no-argument function object whose invoke does nothing.
 */
package app.installer.home

private object EmptyLambda : Function0<Unit> {
    override fun invoke() {
        Unit
    }
}
