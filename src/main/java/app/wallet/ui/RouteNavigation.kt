/*
 * Maps an integer action index to a navigation step and returns it as a lambda. Nothing navigates
 * until the lambda is invoked, and the when is evaluated then against the captured index.
 * RouteNavigation only delegates, so both names give the same behaviour for the same index.
 */
package app.wallet.ui

import androidx.navigation.NavController

// Click handler for the wallet and curator navigation entries, selected by action index.
internal fun walletNavigationAction(navController: NavController, action: Int): () -> Unit = {
    when (action) {
        // Indices 0, 1, 10, 11, 12, 20, 27 and 28 pop the back stack instead of opening a route.
        0 -> navController.popBackStack()
        1 -> navController.popBackStack()
        // Some destinations are shared: 2 and 6 both open the balance screen, and 17 to 19 all
        // open the camera.
        2 -> navController.navigate("wallet/f3/balance")
        3 -> navController.navigate("wallet/f3/hour-rates")
        4 -> navController.navigate("wallet/f3/earnings")
        5 -> navController.navigate("wallet/f3/payouts")
        6 -> navController.navigate("wallet/f3/balance")
        7 -> navController.navigate("wallet/f3")
        8 -> navController.navigate("wallet/acts")
        // The concatenation yields the route "legal_document/self_employed_contract".
        9 -> navController.navigate("legal_document/" + "self_employed_contract")
        10 -> navController.popBackStack()
        11 -> navController.popBackStack()
        12 -> navController.popBackStack()
        13 -> navController.navigate("batches")
        14 -> navController.navigate("coordinator/create_request")
        // Opens the tools hub with the tab query argument set to "incoming".
        15 -> navController.navigate("tools/hub?tab=" + "incoming")
        16 -> navController.navigate("settings")
        17 -> navController.navigate("camera")
        18 -> navController.navigate("camera")
        19 -> navController.navigate("camera")
        20 -> navController.popBackStack()
        21 -> navController.navigate("curator/search")
        22 -> navController.navigate("profile")
        23 -> navController.navigate("curator/support")
        24 -> navController.navigate("curator/photos")
        // Indices 24 to 26 open curator photos, and so does every index not listed, for example 29
        // or -1.
        25 -> navController.navigate("curator/photos")
        26 -> navController.navigate("curator/photos")
        27 -> navController.popBackStack()
        28 -> navController.popBackStack()
        else -> navController.navigate("curator/photos")
    }
}

/** The same click handler under the name the settings, team and tool-kit screens give it. */
internal fun RouteNavigation(navController: NavController, action: Int): () -> Unit = walletNavigationAction(navController, action)
