/*
 * Refreshes the engineer screen in two repository calls: the facility list first, then data for
 * one chosen facility, with both passed to the view model. The caller supplies a generation
 * number. After each suspending call it is compared with viewModel.refreshGeneration, so a refresh
 * that has been overtaken discards its results.
 */
package app.screens2

import app.work.repository.ProductionRepository2
import com.talvitor.work.data.models.Facility
import com.talvitor.work.presentation.screens.factory.EngineerViewModel

internal suspend fun refreshEngineerData(viewModel: EngineerViewModel, generation: Int) {
    val uiState = viewModel.uiState
    uiState.value = uiState.value.copy(loading = true, error = null)
    val repository = viewModel.productionRepository as ProductionRepository2
    val facilitiesResult = repository.getFacilities()
    // A newer refresh has started meanwhile; its result wins.
    if (generation != viewModel.refreshGeneration) return
    // On failure only loading and error change, so the previous lists and selection stay on
    // screen.
    if (facilitiesResult.isFailure) {
        uiState.value = uiState.value.copy(
            loading = false,
            error = "Не удалось обновить фабрики. Проверьте подключение и повторите попытку."
        )
        return
    }
    val facilities: List<Facility> = facilitiesResult.getOrThrow()
    val selectedId = uiState.value.selectedFacility?.id
    // Keep the previously selected facility if it is still present, else take the first one.
    val selected = facilities.firstOrNull { it.id == selectedId } ?: facilities.firstOrNull()
    // The facility result is not checked here and goes to applyRefreshResult as it is.
    val facilityResult = repository.loadFacilityData(selected?.id)
    if (generation != viewModel.refreshGeneration) return
    viewModel.applyRefreshResult(facilities, selected, facilityResult, generation)
}
