package app.foreman.ui

import androidx.navigation.NavController

/** Opens the foreman menu's entry [index]: the team's photos, the chat, the tool hub, the profile. */
internal fun openMenuDestination(navController: NavController, index: Int) {
    when (index) {
        0 -> navController.navigate("foreman/photos")
        1 -> navController.navigate("messenger/hub")
        2 -> navController.navigate("tools/hub?tab=" + "incoming")
        else -> navController.navigate("profile")
    }
}
