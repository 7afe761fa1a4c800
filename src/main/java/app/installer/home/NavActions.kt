/*
 * Each instance is a reusable options block whose effect depends only on kind, and the companion
 * constants are shared instances handed to navigate and popUpTo.
 */
package app.installer.home

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

// Builder blocks for navigate { } and popUpTo { }, selected by kind.
internal class NavActions(private val kind: Int) : (Any) -> Unit {
    override operator fun invoke(builder: Any) {
        when (kind) {
            0 -> { val pb = builder as PopUpToBuilder; pb.inclusive = true }
            // Pops back to destination id 0, using the kind 0 instance so that this pop is
            // inclusive.
            1 -> { val nb = builder as NavOptionsBuilder; nb.popUpTo(0, NAV_ROUTE_TO) }
            // Kinds 2, 3 and 4 behave the same way, and each one only sets launchSingleTop.
            2 -> { val nb = builder as NavOptionsBuilder; nb.launchSingleTop = true }
            3 -> { val nb = builder as NavOptionsBuilder; nb.launchSingleTop = true }
            4 -> { val nb = builder as NavOptionsBuilder; nb.launchSingleTop = true }
            5 -> { val pb = builder as PopUpToBuilder; pb.inclusive = false }
            else -> { val nb = builder as NavOptionsBuilder; nb.popUpTo("main", NAV_POP_NOT_INCLUSIVE); nb.launchSingleTop = true }
        }
    }

    companion object {
        val NAV_ROUTE_TO = NavActions(0)
        val NAV_SAVE_STATE = NavActions(1)
        val NAV_RESTORE_STATE = NavActions(2)
        val NAV_SINGLE_TOP = NavActions(3)
        val NAV_LAUNCH_FLAG = NavActions(4)
        val NAV_POP_NOT_INCLUSIVE = NavActions(5)
        /**
         * Kind 6 pops back to the "main" route, keeps it through the non-inclusive kind 5 block,
         * and then launches single top.
         */
        val NAV_MAIN_ROUTE = NavActions(6)
    }
}
