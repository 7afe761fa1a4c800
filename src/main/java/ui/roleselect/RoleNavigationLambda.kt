/*
 * Two shared lambdas chosen by kind: navigateAction calls b on a C_2 with popUpToAction and the
 * pattern "role_select", and popUpToAction sets a to true on the O it receives.
 */
package ui.roleselect

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

class RoleNavigationLambda(

    private val kind: Int,
) : (Any?) -> Unit {

    override operator fun invoke(receiver: Any?) {
        when (this.kind) {
            0 -> {
                val popUpToBuilder = receiver as PopUpToBuilder

                popUpToBuilder.inclusive = true
            }

            else -> {

                val navOptionsBuilder =
                    receiver as NavOptionsBuilder

                // Read from the companion on each call, so every invocation reuses the same
                // popUpToAction instance.
                val lambda = popUpToAction
                val pattern = "role_select"

                navOptionsBuilder.popUpTo(pattern, lambda)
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

        /** The options of a navigation to "role_select": [navigateAction]. */
        val navOptions: (Any?) -> Unit get() = navigateAction
    }
}
