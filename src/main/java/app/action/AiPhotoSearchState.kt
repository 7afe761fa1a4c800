/*
 * Immutable snapshot of one search: query, progress flag, result, error text.
 */
package app.action

import com.talvitor.work.data.models.AiPhotoSearchResponse

data class AiPhotoSearchState(
    val query: String,
    val loading: Boolean,
    val response: AiPhotoSearchResponse?,
    val error: String?,
)
