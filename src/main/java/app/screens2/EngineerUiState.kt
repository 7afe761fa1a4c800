/*
 * Screen state for the engineer view. The defaults read as loading with empty lists and no
 * selection or error, until a refresh copies new values in.
 */
package app.screens2

import com.talvitor.work.data.models.EngineerTask
import com.talvitor.work.data.models.Facility

data class EngineerUiState(
    val loading: Boolean = true,
    val myTasks: List<EngineerTask> = emptyList(),
    val openTasks: List<EngineerTask> = emptyList(),
    val facilities: List<Facility> = emptyList(),
    val selectedFacility: Facility? = null,
    val engineers: List<EngineerTask> = emptyList(),
    val error: String? = null,
)
