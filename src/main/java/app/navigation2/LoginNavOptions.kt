package app.navigation2

import androidx.navigation.NavOptionsBuilder

/** Options of the navigation to "login" once the user signed out. */
object LoginNavOptions {
    /** Signing out opens the login screen with nothing behind it. */
    val navOptions: NavOptionsBuilder.() -> Unit = {
        popUpTo(0) { inclusive = true }
    }
}
