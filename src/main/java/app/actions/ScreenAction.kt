package app.actions

import androidx.navigation.NavController

/**
 * Click handler of app.navigation.ScreenContent 18-26, chosen by index. The targets are those of
 * app.navigation3.NavigateAction for the same kind: 24 opens a new ticket, the others pop the back stack.
 */
internal class ScreenAction(private val navController: NavController, private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            24 -> navController.navigate("create_ticket")
            else -> navController.popBackStack()
        }
    }
}
