/*
 * Turns a case index into one navigation step on the given controller, so one callback class can
 * stand for many menu and button targets. Some indices navigate to a fixed route string. Several
 * call o() on the controller. Indices 6 and 11 call l() with a shared instance and the "main"
 * route.
 */
package app.screens2

import androidx.navigation.NavController
import app.home.NavigateMain
import app.installer.invite.AuthNavigationLambda

class NavigationAction(private val navigator: NavController, private val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> with(navigator) { navigate("photo_gallery") }
            1 -> with(navigator) { navigate("tool_issue") }
            2 -> with(navigator) { navigate("installer_tasks") }
            // Indices 3, 4, 5, 7, 9, 10 and 12, and every index without its own branch, end in
            // this same o() call.
            3 -> with(navigator) { o() }
            4 -> with(navigator) { o() }
            5 -> with(navigator) { o() }
            6 -> with(navigator) {
                val navigateMain = NavigateMain.instance
                l(navigateMain, "main")
            }
            7 -> with(navigator) { o() }
            8 -> with(navigator) { navigate("notifications") }
            9 -> with(navigator) { o() }
            10 -> with(navigator) { o() }
            11 -> with(navigator) {
                val fallbackInstance = AuthNavigationLambda.fallbackInstance
                l(fallbackInstance, "main")
            }
            12 -> with(navigator) { o() }
            13 -> with(navigator) { navigate("messenger/create-group") }
            14 -> with(navigator) { navigate("messenger/support") }
            15 -> with(navigator) { navigate("messenger/support/inbox") }
            16 -> with(navigator) { navigate("messenger/settings") }
            17 -> with(navigator) { navigate("messenger/requests") }
            else -> with(navigator) { o() }
        }
        // The result is Unit whichever branch runs, so the value carries no information about the
        // navigation.
        return Unit
    }
}
