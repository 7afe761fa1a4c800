/*
 * A suspend function object that, when launched in a coroutine scope, collects the view model's
 * navigation events into a NavigationCollector built for the given controller. It suspends for as
 * long as that collection runs.
 */
package app.camera

import app.navigation2.NavigationCollector
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.camera.CameraViewModel
import kotlinx.coroutines.CoroutineScope

class CameraStateCollector(
    val viewModel: CameraViewModel,
    val navController: NavController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.navigationEvents.collect(NavigationCollector(navController, 7))
    }
}
