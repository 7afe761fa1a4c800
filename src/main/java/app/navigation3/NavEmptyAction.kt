/*
 * A no-argument callback that does nothing, shared through one INSTANCE.
 */
package app.navigation3

import kotlin.jvm.functions.Function0

class NavEmptyAction : Function0<Unit> {
    override fun invoke() {}
    companion object {
        val INSTANCE = NavEmptyAction()
    }
}
