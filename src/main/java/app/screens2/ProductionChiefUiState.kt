package app.screens2

import com.talvitor.work.data.models.Brigade
import com.talvitor.work.data.models.Facility
import com.talvitor.work.data.models.FacilityDashboard

/** The production chief's dashboard: the facilities, the selected one, its figures and brigades. */
data class ProductionChiefUiState(
    val isLoading: Boolean,
    val facilities: List<Facility>,
    val selectedFacility: Facility?,
    val dashboard: FacilityDashboard?,
    val brigades: List<Brigade>,
    val error: String?,
) {
    /** The facility the dashboard shows. */
    val facility: Facility? get() = selectedFacility
}
