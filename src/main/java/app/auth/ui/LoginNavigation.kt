/*
 * Builds the options for navigating to login. NAVIGATE_LOGIN pops the back stack up to "login",
 * with POP_UP_TO making that pop inclusive, and sets single-top.
 */
package app.auth.ui

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

class LoginNavigation(private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (p1 as PopUpToBuilder).inclusive = true
            else -> {
                val options = p1 as NavOptionsBuilder
                options.popUpTo("login", POP_UP_TO)
                options.launchSingleTop = true
            }
        }
    }
    companion object {
        val POP_UP_TO = LoginNavigation(0)
        val NAVIGATE_LOGIN = LoginNavigation(1)
    }
}
