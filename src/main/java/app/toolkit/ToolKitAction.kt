package app.toolkit

import androidx.navigation.NavController

/** Click handler of app.navigation.ScreenContent 27-28 (kinds 0 and 1): both pop the back stack. */
internal class ToolKitAction(private val navController: NavController, private val index: Int) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
