/*
 * Maps an integer index to a navigation step on a NavController and runs it when the object is
 * invoked as a function. Most listed indices pop the back stack; others navigate to fixed routes,
 * a tools hub tab or a built transfer URL. Any other index falls through to the idle reasons
 * route. The return value is whatever the chosen branch yields.
 */
package app.action

import androidx.navigation.NavController
import androidx.navigation.NavInflater
import app.navigation3.TransferUrls

class NavigationRouteAction(
    val navigator: NavController,
    val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Seventeen indices share the back action; for example, index 4 pops while 5 opens the AI
        // dashboard.
        val case1 = index == 0 || index == 1 || index == 2 ||
        index == 3 || index == 4 ||
        index == 7 || index == 8 || index == 9 || index == 10 ||
        index == 12 || index == 13 || index == 14 || index == 15 || index == 16 || index == 17 ||
        index == 19 || index == 20

        return if (case1) {
            navigator.popBackStack()
            Unit
        }
        else if (index == 5) {
            navigator.navigate("curator/ai-dashboard")
        }
        else if (index == 6) {
            navigator.navigate("curator/analytics")
        }
        else if (index == 11) {
            NavInflater(navigator.context, navigator.navigatorProvider)
        }
        else if (index == 18) {
            navigator.navigate("batches/new")
        }
        else if (index == 21 || index == 26) {
            navigator.navigate("factory/facility/switch")
        }
        else if (index == 22) {
            navigator.navigate("curator/photos")
        }
        else if (index == 23) {
            var string: String = "tools/hub?tab=" + "incoming"
            navigator.navigate(string)
        }
        else if (index == 24) {
            var string4: String = "tools/hub?tab=" + "outgoing"
            navigator.navigate(string4)
        }
        else if (index == 25) {
            var string2: String = TransferUrls.buildTransferUrl()
            navigator.navigate(string2)
        }
        else if (index == 27) {
            navigator.navigate("pending_actions")
        }
        else if (index == 28) {
            navigator.navigate("shift_history")
        }
        else {
            // Any index outside 0 to 28, including negatives, ends here.
            var string3: String = "factory/idle/reasons"
            navigator.navigate(string3)
        }
    }
}
