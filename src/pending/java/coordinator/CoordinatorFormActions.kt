/*
 * Builds two dialog callbacks for the coordinator screen. One submits a report, choosing the call
 * by whether photos were attached. The other adds a locally stored site. Each closes its dialog
 * right after starting its work, without waiting for a result.
 */
package coordinator

import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.MutableState
import java.util.UUID
import app.session.LocalSite

fun CoordinatorReportAction(
    viewModel: CoordinatorViewModel,
    dialogOpen: MutableState<Boolean>,
): (String, List<String>) -> Unit = { content, photoUris ->
    if (photoUris.isNotEmpty()) {
        // With photos, the URIs go to submitReportWithPhotos; otherwise submitReport gets the
        // content and an empty photo list.
        viewModel.viewModelScope.launch { viewModel.submitReportWithPhotos(content, photoUris) }
    } else {
        viewModel.viewModelScope.launch { viewModel.submitReport(content, emptyList<String>()) }
    }
    dialogOpen.value = false
}

fun CoordinatorAddSiteAction(
    viewModel: CoordinatorViewModel,
    dialogOpen: MutableState<Boolean>,
): (String, String) -> Unit = { name, address ->
    val store = viewModel.siteStore
    if (store != null) {
        val existing = store.sitesFlow.value
        // The first object added becomes the active one
        val isFirst = existing.isEmpty()
        // Each site gets a fresh random UUID as its id, and both timestamps are set at creation.
        val newSite = LocalSite(
            siteId = UUID.randomUUID().toString(),
            name = name,
            address = address,
            measurements = emptyMap(),
            comments = "",
            status = "active",
            isActive = isFirst,
            createdAt = System.currentTimeMillis(),
            updatedAt = System.currentTimeMillis(),
        )
        // Assigning a new list, rather than changing the old one, gives the flow a new value for
        // its collectors to observe.
        store.sitesFlow.value = store.sitesFlow.value + newSite
        store.saveSites()
        // Only a first site, which is created active, triggers reloadCoordinator. Later sites are
        // added inactive and leave the current active site unchanged.
        if (isFirst) {
            viewModel.viewModelScope.launch { viewModel.reloadCoordinator() }
        }
    }
    dialogOpen.value = false
}
