package navigation

import androidx.navigation.NavDestination

typealias Destination = NavDestination

object DestinationLambdas {
    /** A destination's parent graph (null at the root). */
    @JvmField
    val parent: (NavDestination) -> NavDestination? = { it.parent }
}
