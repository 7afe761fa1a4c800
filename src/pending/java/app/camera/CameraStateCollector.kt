package app.camera

import app.navigation2.NavigationCollector
import com.talvitor.work.presentation.screens.camera.CameraViewModel

class CameraStateCollector(
    val viewModel: CameraViewModel,
    val navController: j2.y_2
) : suspend (N6.I_2) -> Unit {
    /**
     * Suspends until the flow completes or the calling scope is cancelled.
     */
    override suspend fun invoke(p1: N6.I_2) {
        viewModel.navigationEvents.collect(NavigationCollector(navController, 7))
    }
}
