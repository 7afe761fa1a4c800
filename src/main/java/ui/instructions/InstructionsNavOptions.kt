package ui.instructions

import androidx.navigation.NavOptionsBuilder

/** Options of the navigation from the role choice to "instructions". */
object InstructionsNavOptions {
    /** The instructions replace the role choice. */
    val navOptions: NavOptionsBuilder.() -> Unit = {
        popUpTo("role_select") { inclusive = true }
    }
}
