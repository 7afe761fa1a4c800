package app.shared

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.messenger.ui.ThreadListScreen

/** The «Чат» tab of the factory roles' homes: the messenger's thread list, opening on the messenger's routes. */
@Composable
fun JsonConverterScreen(navController: NavController) {
    ThreadListScreen(
        { navController.navigate("messenger/conversation/$it") },
        onBack = { navController.navigate("messenger/create-group") },
        onExtra = { navController.navigate("messenger/requests") },
        onSettings = { navController.navigate("messenger/settings") },
        model = hiltViewModel(),
    )
}
