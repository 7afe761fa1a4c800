package app.screens2

import com.talvitor.work.data.models.Facility
import com.talvitor.work.presentation.screens.factory.SupplierViewModel

suspend fun selectFacilityCoroutine(viewModel: SupplierViewModel, requestId: Int) {
    viewModel.mutableState.value = viewModel.mutableState.value.copy(loading = true, error = null)
    val result = viewModel.repo.loadFacilities()
    // A newer request has been started meanwhile; its result wins
    if (requestId != viewModel.latestRequestId) {
        return
    }
    result.fold({ value: List<Facility> ->
        val selectedId = viewModel.mutableState.value.selectedFacility?.id
        // Keeps the current selection if it is still in the list, otherwise takes the first
        // facility, or null when the list is empty.
        val facility = value.firstOrNull { it.id == selectedId } ?: value.firstOrNull()
        viewModel.refreshFacility(value, facility, requestId)
    }, { _ ->
        viewModel.mutableState.value = viewModel.mutableState.value.copy(loading = false, error = "Не удалось обновить фабрики. Проверьте подключение и повторите попытку.")
    })
}
