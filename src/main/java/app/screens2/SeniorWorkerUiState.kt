/*
 * Immutable screen state holding a loading flag, brigades, optional selected brigade id, members
 * and error.
 */
package app.screens2

import com.talvitor.work.data.models.Brigade
import com.talvitor.work.data.models.BrigadeMember

data class SeniorWorkerUiState(
    val loading: Boolean,
    val brigades: List<Brigade>,
    val selectedBrigadeId: String?,
    val members: List<BrigadeMember>,
    val error: String?
)
