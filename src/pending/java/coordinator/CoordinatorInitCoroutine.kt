/*
 * Creates the coordinator view model's SiteStore from the saved user phone, then mirrors the
 * store's state into the screen state. The store must be assigned before the launched collector
 * reads viewModel.site. Each emitted state is split by status into tasks ("new") and reports
 * ("completed"), and the full map is kept as allKeysets.
 */
package coordinator

import android.content.Context
import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.sites.SiteStore

suspend fun CoroutineScope.initCoordinator(viewModel: CoordinatorViewModel) {
    // With no saved phone the function returns at once, so site stays as it was and no collector
    // is started.
    val phone = viewModel.tokenManager.storage.prefs().getString("user_phone", null) ?: return
    viewModel.site = SiteStore(
        phone = phone,
        prefs = viewModel.context.getSharedPreferences("talvitor_sites", Context.MODE_PRIVATE),
        repository = viewModel.repository,
        role = "coordinator"
    )
    // Collects site updates for as long as the scope is active
    launch {
        // If keysetHandle is null nothing is collected. copy keeps every other field of the
        // current state, and keysets with any other status appear only in allKeysets.
        viewModel.site?.keysetHandle?.collect { uiState ->
            viewModel._uiState.value = viewModel._uiState.value.copy(
                tasks = uiState.keysets.values.filter { it.status == "new" },
                reports = uiState.keysets.values.filter { it.status == "completed" },
                allKeysets = uiState.keysets
            )
        }
    }
}
