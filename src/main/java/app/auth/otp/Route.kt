package app.auth.otp

import androidx.navigation.NavOptionsBuilder

/** Options of the code entry's navigations. */
object Route {
    /** The home or the terms replace the whole sign-in: nothing stays behind them. */
    val navOptions: NavOptionsBuilder.() -> Unit = {
        popUpTo(0) { inclusive = true }
    }
}
