/*
 * Two shared lambdas chosen by kind: navigateAction calls b on a C_2 with popUpToAction and the
 * pattern "role_select", and popUpToAction sets a to true on the O it receives.
 */
package ui.roleselect

import j2.C_2
import j2.O

class RoleNavigationLambda(

    private val kind: Int,
) : (Any?) -> Unit {

    override operator fun invoke(receiver: Any?) {
        when (this.kind) {
            0 -> {
                val popUpToBuilder = receiver as O

                popUpToBuilder.a = true
            }

            else -> {

                val navOptionsBuilder =
                    receiver as C_2

                // Read from the companion on each call, so every invocation reuses the same
                // popUpToAction instance.
                val lambda = popUpToAction
                val pattern = "role_select"

                navOptionsBuilder.b(lambda, pattern)
            }
        }
    }

    companion object {

        val popUpToAction = RoleNavigationLambda(
            0
        )

        val navigateAction = RoleNavigationLambda(
            1
        )
    }
}
