/*
 * Navigation options that pop the back stack up to destination id 0, inclusive.
 */
package app.debug.settings

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

internal object NavOptionsLambda {
    val POP_UP_TO: PopUpToBuilder.() -> Unit = { inclusive = true }
    val NAVIGATE: NavOptionsBuilder.() -> Unit = { popUpTo(0, POP_UP_TO) }
}
