/*
 * Runs periodicRefreshJob only while the owner is at least STARTED. It cancels the job on stop,
 * restarts it on the next start, and suspends until the owner is destroyed.
 */
package app.curator.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.talvitor.work.presentation.screens.curator.CuratorViewModel

suspend fun periodicRefreshLauncher(lifecycleOwner: LifecycleOwner, viewModel: CuratorViewModel) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        periodicRefreshJob(viewModel)
    }
}
