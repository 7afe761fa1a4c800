/*
 * Error-state entry point that passes all six of its arguments unchanged to ObjectsManagementCard
 * and adds no logic of its own.
 */
package app.installer.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun ObjectsFlowErrorState(
    text: String,
    titleRes: Int,
    count: Int,
    navController: NavHostController,
    onRetry: () -> Unit,
    enabled: Boolean
) {
    ObjectsManagementCard(
        text = text,
        titleRes = titleRes,
        count = count,
        navController = navController,
        onRetry = onRetry,
        enabled = enabled
    )
}
