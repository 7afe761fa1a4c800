/*
 * Passes the route's batch identifier to BatchDetailScreen as its job identifier, with the
 * navigation controller and view model unchanged.
 */
package app.screens2

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.factory.BatchDetailViewModel

@Composable
fun BatchDetailContentLambda(navController: NavController, batchId: String, viewModel: BatchDetailViewModel) {
    BatchDetailScreen(
        navController = navController,
        jobIdFromRoute = batchId,
        viewModel = viewModel
    )
}
