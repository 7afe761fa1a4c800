/*
 * Builds the production chief's screen state from three repository reads: the facility list, then
 * the chosen facility's dashboard and its brigades. reload fetches facilities and picks one, while
 * selectFacility reuses the loaded list; both hand off to refreshFacility, which publishes one
 * complete state. Both entry points bump requestId first. After each suspending fetch, the running
 * coroutine checks that it still holds the latest id and otherwise quits without writing, so a
 * slow older response cannot overwrite a newer one.
 */
package com.talvitor.work.presentation.screens.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.models.Facility
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.work.repository.ProductionRepository
import app.screens2.ProductionChiefUiState

@HiltViewModel
class ProductionChiefViewModel @Inject constructor(
    private val productionRepo: ProductionRepository
) : ViewModel() {
    private val mutableState = MutableStateFlow(
        ProductionChiefUiState(
            isLoading = false,
            facilities = emptyList(),
            selectedFacility = null,
            dashboard = null,
            brigades = emptyList(),
            error = null
        )
    )
    val state: StateFlow<ProductionChiefUiState> = mutableState.asStateFlow()
    /**
     * Returns the same flow as state under a second name; both read the one MutableStateFlow.
     */
    val uiState: StateFlow<ProductionChiefUiState> get() = state

    // Incremented on every reload; results of older requests are dropped
    private var requestId = 0
    /**
     * requestId is declared above this block so its initializer has already run. If it came later,
     * it would be reset to 0 after reload had incremented it to 1, and that first load would then
     * be dropped.
     */
    init {
        reload()
    }

    fun reload() {
        // Example: the first reload takes 1; a selectFacility before it finishes takes 2, so the
        // check after the facility fetch sees 1 != 2 and the first coroutine stops.
        val currentRequest = ++requestId

        viewModelScope.launch {
            mutableState.value = mutableState.value.copy(isLoading = true, error = null)
            // A failed facility fetch keeps the current data and sets an error.
            val facilitiesResult = productionRepo.getFacilities()
            if (currentRequest != requestId) return@launch
            // On failure only the loading flag and the fixed error message change; facilities,
            // selection, dashboard and brigades stay as they were.
            val facilities = facilitiesResult.getOrElse {
                mutableState.value = mutableState.value.copy(
                    isLoading = false,
                    error = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043e\u0431\u043d\u043e\u0432\u0438\u0442\u044c \u0434\u0430\u043d\u043d\u044b\u0435 \u0444\u0430\u0431\u0440\u0438\u043a\u0438. \u041f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u0435 \u043f\u043e\u043f\u044b\u0442\u043a\u0443."
                )
                return@launch
            }
            val selectedId = mutableState.value.selectedFacility?.id
            // Keeps the earlier pick if it is still in the new list, otherwise takes the first
            // facility; an empty list gives null.
            val facility = facilities.firstOrNull { it.id == selectedId } ?: facilities.firstOrNull()
            refreshFacility(facilities, facility, currentRequest)
        }
    }

    private suspend fun refreshFacility(
        users: List<Facility>,
        facility: Facility?,
        currentRequest: Int
    ) {
        // With a null facility neither fetch runs, both results stay null, and the published state
        // carries no error.
        val dashboardResult = facility?.let { productionRepo.getDashboard(it.id) }
        if (currentRequest != requestId) return

        val brigadesResult = facility?.let { productionRepo.getBrigades(it.id) }
        // The fallback below compares with the facility currently in state, which selectFacility
        // has not changed yet. For example, switching from A to B with a failed dashboard fetch
        // shows no dashboard, while a failed refresh of A keeps A's old one.
        if (currentRequest != requestId) return

        // Falls back to the previous data only while the same facility stays selected
        mutableState.value = ProductionChiefUiState(
            isLoading = false,
            facilities = users,
            selectedFacility = facility,
            dashboard = dashboardResult?.getOrNull() ?: mutableState.value.dashboard.takeIf { mutableState.value.selectedFacility?.id == facility?.id },
            brigades = brigadesResult?.getOrNull() ?: mutableState.value.brigades.takeIf { mutableState.value.selectedFacility?.id == facility?.id }.orEmpty(),
            error = if (dashboardResult?.isFailure == true || brigadesResult?.isFailure == true) {
                "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043e\u0431\u043d\u043e\u0432\u0438\u0442\u044c \u0434\u0430\u043d\u043d\u044b\u0435 \u0444\u0430\u0431\u0440\u0438\u043a\u0438. \u041f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u0435 \u043f\u043e\u043f\u044b\u0442\u043a\u0443."
            } else {
                null
            }
        )
    }

    /** Shows [facilityId]'s figures and brigades instead of the selected facility's. */
    fun selectFacility(facilityId: String) {
        // An id not in the loaded list changes nothing and leaves requestId alone, so a running
        // load still completes.
        val facility = mutableState.value.facilities.firstOrNull { it.id == facilityId } ?: return
        // Taking a new id makes any reload still in flight drop its result at its next check.
        val currentRequest = ++requestId
        mutableState.value = mutableState.value.copy(isLoading = true, error = null)
        // Reuses the facility list already in state; only the dashboard and brigades are fetched
        // again.
        viewModelScope.launch { refreshFacility(mutableState.value.facilities, facility, currentRequest) }
    }
}
