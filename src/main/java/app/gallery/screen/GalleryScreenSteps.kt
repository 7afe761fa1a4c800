package app.gallery.screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.talvitor.work.presentation.screens.gallery.PhotoGalleryViewModel
import com.talvitor.work.presentation.screens.installer.InstallerShellViewModel

/** The gallery's pull to refresh (action 1 reloads the shifts' photos). */
class GalleryActionCallback(private val model: PhotoGalleryViewModel, private val action: Int) : () -> Unit {
    override fun invoke() = model.refresh()
}

/**
 * The gallery's body under its pull to refresh: [showGalleryBody] with the filter chosen in
 * [filterState] (a [PhotoStatus] index) and the filter row shown while [showFiltersState].
 */
fun PhotoGalleryScreenContent(
    loadingState: MutableState<Boolean>,
    model: PhotoGalleryViewModel,
    showFiltersState: MutableState<Boolean>,
    navController: NavHostController,
    filterState: MutableState<Int>,
    paddingState: MutableState<*>,
): @Composable BoxScope.() -> Unit = {
    val installerModel: InstallerShellViewModel = hiltViewModel()
    val roleState by installerModel.roleState.collectAsState()
    val state by model.state.collectAsState()
    showGalleryBody(
        navController = navController,
        model = model,
        state = state,
        isLoading = loadingState.value,
        roleState = roleState,
        selectedFilter = PhotoStatus.entries[filterState.value],
        onFilterChange = { filterState.value = it.ordinal },
        showFilters = showFiltersState.value,
        onShowFiltersChange = { showFiltersState.value = it },
    )
}
