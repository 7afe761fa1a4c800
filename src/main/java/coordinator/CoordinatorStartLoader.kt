/*
 * Wraps the view model as a suspend callable; invoking it only runs load().
 */
package coordinator

import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel

class CoordinatorStartLoader (private val viewModel: CoordinatorViewModel) {
    suspend operator fun invoke() {
        viewModel.load()
    }
}
