/*
 * A shared no-op callback that accepts any set and ignores it.
 */
package app.ui.users

class EmptySetCallbackLambda : Function1<Set<*>, Unit> {
    companion object {
        val emptySetCallback = EmptySetCallbackLambda()
    }

    override operator fun invoke(it: Set<*>) {
    }
}
