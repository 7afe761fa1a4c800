/*
 * Maps an integer index to one navigation call on a NavController, packaged as a no-argument
 * function object so it can be passed directly as a click handler. Indices 3 to 21, except 13,
 * name a route or step up; every other value pops the back stack.
 */
package app.navigation

import androidx.navigation.NavController

/**
 * The index is fixed at construction, so each instance always performs the same navigation when
 * invoked.
 */
internal class NavigationAction(private val navController: NavController, private val index: Int) : () -> Unit {
    override fun invoke() {
        with(navController) {
            when (index) {
                3 -> navigate("edit_profile")
                4 -> navigate("redeem_invite")
                5 -> navigate("notifications")
                6 -> navigate("settings")
                7 -> navigate("wallet")
                8 -> navigate("shift_history")
                9 -> navigate("tools_list")
                10 -> navigate("messenger/support")
                // Navigate up; with a single destination on the back stack the task is relaunched up the deep link
                11 -> navigateUp()
                // Same route as index 5.
                12 -> navigate("notifications")
                14 -> navigate("messenger/settings")
                15 -> navigate("reports")
                16 -> navigate("change_password")
                17 -> navigate("about")
                18 -> navigate("legal_document/tos")
                19 -> navigate("legal_document/privacy")
                20 -> navigate("legal_document/eula")
                21 -> navigate("legal_document/ai_consent")
                else -> popBackStack()
            }
        }
    }
}
