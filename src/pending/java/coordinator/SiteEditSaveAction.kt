/*
 * Saves an edited site through the view model's siteStore. If the edited site is the currently
 * selected one, it reloads that site in viewModelScope, then sets loadingState to null.
 */
package coordinator

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel
import kotlinx.coroutines.launch
import app.session.LocalSite

class SiteEditSaveAction(
    val viewModel: CoordinatorViewModel,
    val site: LocalSite,
    val loadingState: MutableState<Boolean?>,
) : Function5<String, String, Map<String, Int>, String, String, Unit> {
    override fun invoke(name: String, address: String, measurements: Map<String, Int>, comments: String, status: String) {
        val siteId = site.siteId
        viewModel.siteStore?.updateSite(siteId, name, address, comments, status, measurements)
        // Reload when the edited site is the one currently selected
        if (viewModel.siteStore?.currentSite()?.siteId == siteId) {
            // launch returns at once, so loadingState is cleared before the reload finishes.
            viewModel.viewModelScope.launch { viewModel.reloadSelectedSite() }
        }
        loadingState.value = null
    }
}
