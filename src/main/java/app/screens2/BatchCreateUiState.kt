/*
 * Batch-creation state; defaults mean not submitting, no created id or error, and empty facility
 * and target lists.
 */
package app.screens2

import com.talvitor.work.data.models.Facility

data class BatchCreateUiState(
    val isSubmitting: Boolean = false,
    val createdId: String? = null,
    val error: String? = null,
    val facilities: List<Facility> = emptyList(),
    val targetObjects: List<TargetObject> = emptyList()
)
